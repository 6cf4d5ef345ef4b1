// Stand-in for kotlinx.coroutines' DispatchedContinuation: wraps a continuation with its dispatcher and a reusable-state slot.
package app.dispatch;

import app.coroutines.Continuation;
import app.coroutines.Interceptor;
import app.coroutines.TaskContext;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Dispatched implements Continuation {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(Dispatched.class, Object.class, "_reusableCancellableContinuation");

    public final Interceptor dispatcher;
    public final Continuation continuation;
    // Holds null, a CancellableTask, or DispatchSymbols.CLAIMED while another thread owns it.
    public volatile Object _reusableCancellableContinuation;

    public Dispatched(Interceptor dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public TaskContext getContext() {
        return continuation.getContext();
    }
}
