/*
 * Provides the base for compiled suspend-function state machines, holding a coroutine context and
 * a cached intercepted continuation. The one-argument constructor takes the context from the
 * completion continuation, so getContext fails when both are null. releaseIntercepted, which the
 * Kotlin base class calls as the state machine finishes, waits until the dispatched wrapper's
 * state slot is no longer claimed. It then detaches any cancellable task found in that slot and
 * replaces the cache with the completed sentinel.
 */
package app.continuation;

import app.dispatch.DispatchSymbols;
import app.dispatch.Dispatched;
import app.tasks.CancellableTask;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    /**
     * releaseIntercepted skips the dispatch work when this is null or refers to this object
     * itself.
     */
    public transient Continuation intercepted;
    public final CoroutineContext _context;

    public ContinuationImpl(Continuation continuation) {
        // A null completion yields a null context, which getContext rejects when it is later
        // called.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // Throws when the object was built without a context, instead of returning null.
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // The cast expects the cached continuation to be a Dispatched; any other type fails
            // here with ClassCastException.
            Dispatched deferred = (Dispatched) intercepted;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // Spin while the slot is still claimed by another thread.
            do {
                atomicReferenceFieldUpdater = Dispatched.STATE_UPDATER;
            } while (atomicReferenceFieldUpdater.get(deferred) == DispatchSymbols.CLAIMED);
            // The slot is read again after the spin, and only a CancellableTask is detached; any
            // other state is left untouched.
            Object obj = atomicReferenceFieldUpdater.get(deferred);
            CancellableTask cancellableTask = obj instanceof CancellableTask ? (CancellableTask) obj : null;
            if (cancellableTask != null) {
                cancellableTask.detach();
            }
        }
        // The sentinel is stored on every path, dropping the reference to the dispatched wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this._context = context;
    }
}
