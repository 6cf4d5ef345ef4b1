// Stand-in for kotlinx.coroutines' DispatchedContinuation: wraps a continuation with its dispatcher and a reusable-state slot.
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public class Dispatched implements Continuation {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(Dispatched.class, Object.class, "_reusableCancellableContinuation");

    public final ContinuationInterceptor dispatcher;
    public final Continuation continuation;
    // Holds null, a CancellableTask, or DispatchSymbols.CLAIMED while another thread owns it.
    public volatile Object _reusableCancellableContinuation;

    public Dispatched(ContinuationInterceptor dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    /** Resumes the wrapped continuation directly (the real one hands it to the dispatcher). */
    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
