package app.continuation;

import app.coroutines.ContextElement;
import app.coroutines.Continuation;
import app.coroutines.Interceptor;
import app.coroutines.InterceptorKey;
import app.coroutines.TaskContext;
import app.dispatch.DispatchSymbols;
import app.dispatch.Dispatched;
import app.tasks.CancellableTask;
import app.util.Checks;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends BaseContinuation {
    public transient Continuation intercepted;
    public final TaskContext _context;

    public ContinuationImpl(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public TaskContext getContext() {
        TaskContext context = this._context;
        // A continuation built from a null parent has a null context, which only surfaces here, on
        // first access.
        Checks.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Nothing to detach when no interceptor wrapped this continuation (null) or it wraps
        // itself.
        if (intercepted != null && intercepted != this) {
            ContextElement element = getContext().get(InterceptorKey.INSTANCE);
            Checks.checkNotNull(element);
            Interceptor interceptor = (Interceptor) element;
            Dispatched deferred = (Dispatched) intercepted;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // Spin while the slot is still claimed by another thread.
            do {
                atomicReferenceFieldUpdater = Dispatched.STATE_UPDATER;
            } while (atomicReferenceFieldUpdater.get(deferred) == DispatchSymbols.CLAIMED);
            Object obj = atomicReferenceFieldUpdater.get(deferred);
            // Only a CancellableTask in the state slot is detached; any other state is left as is.
            CancellableTask cancellableTask = obj instanceof CancellableTask ? (CancellableTask) obj : null;
            if (cancellableTask != null) {
                cancellableTask.detach();
            }
        }
        // Set on every path, including when nothing was detached.
        this.intercepted = CompletedMarker.INSTANCE;
    }

    public ContinuationImpl(Continuation continuation, TaskContext context) {
        super(continuation);
        this._context = context;
    }
}
