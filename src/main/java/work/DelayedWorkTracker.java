/*
 * Holds a Scheduler and a Clock given at construction, plus a work-spec map that starts empty; its
 * TAG is computed once when the class loads.
 */
package work;

import c2.n_2;

import app.widget.Clock;

import java.util.HashMap;

/**
 * Tracks delayed work.
 */

public final class DelayedWorkTracker {
    public static final String TAG = n_2.l("DelayedWorkTracker");

    public final Scheduler mScheduler;
    public final HashMap mWorkSpecs = new HashMap();
    public final Clock mClock;

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.mScheduler = scheduler;
        this.mClock = clock;
    }
}
