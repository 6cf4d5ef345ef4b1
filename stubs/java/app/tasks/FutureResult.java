// Stand-in for play-services-tasks' Task<T>: a result that is set once, read when complete, or awaited.
package app.tasks;

import java.util.concurrent.ExecutionException;

public class FutureResult {

    private boolean complete;
    private Object result;
    private Exception exception;

    public FutureResult() {
    }

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
        notifyAll();
    }

    public synchronized void setException(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        exception = e;
        complete = true;
        notifyAll();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Throws a plain RuntimeException here, while the real Task throws
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Blocks until the task completes (Tasks.await): the result, or the failure as ExecutionException. */
    public synchronized Object await() throws ExecutionException, InterruptedException {
        // There is no main-thread check here, unlike Tasks.await, which throws
        // IllegalStateException there.
        while (!complete) {
            wait();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }
}
