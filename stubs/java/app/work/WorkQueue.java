// Stand-in for the UMP consent SDK's request handler: owns the executor that runs request jobs (here on the calling thread).
package app.work;

import java.util.concurrent.Executor;

import app.consent.ConsentInfo;

public class WorkQueue {
    public final ConsentInfo info;
    /** Nothing is fetched, so jobs run at once on the calling thread. */
    public final Executor executor = Runnable::run;

    public WorkQueue(ConsentInfo info) {
        this.info = info;
    }
}
