// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: detach() drops the link to its parent job.
package app.tasks;

public class CancellableTask {
    public volatile boolean detached;

    public CancellableTask() {
    }

    public void detach() {
        detached = true;
    }
}
