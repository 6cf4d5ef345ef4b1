// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation: marks a released continuation.
package app.continuation;

import app.coroutines.Continuation;
import app.coroutines.TaskContext;

public final class CompletedMarker implements Continuation {
    public static final CompletedMarker INSTANCE = new CompletedMarker();

    private CompletedMarker() {
    }

    @Override
    public TaskContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
