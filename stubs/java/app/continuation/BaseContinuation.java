// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl: keeps the completion continuation.
package app.continuation;

import app.coroutines.Continuation;

public abstract class BaseContinuation implements Continuation {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    /** Hook for subclasses that hold an intercepted continuation; nothing to release here. */
    protected void releaseIntercepted() {
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
