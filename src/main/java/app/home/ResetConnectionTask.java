/*
 * Retries a connection from a full-screen ad callback: it takes the HomeFragment held in the
 * FullScreenCallback's target field, clears fallbackEnabled and calls connect(), for every action
 * value.
 */
package app.home;

import app.ads.FullScreenCallback;

public final class ResetConnectionTask implements Runnable {
    public final int action;
    public final FullScreenCallback owner;

    public ResetConnectionTask(FullScreenCallback fullScreenCallback, int action) {
        this.action = action;
        this.owner = fullScreenCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FullScreenCallback owner = this.owner;
        switch (action) {
            case 0: {
                // The cast throws ClassCastException if target holds anything other than a
                // HomeFragment.
                HomeFragment home = (HomeFragment) owner.target;
                home.fallbackEnabled = false;
                home.connect();
                return;
            }
            default: {
                HomeFragment home = (HomeFragment) owner.target;
                home.fallbackEnabled = false;
                home.connect();
                return;
            }
        }
    }
}
