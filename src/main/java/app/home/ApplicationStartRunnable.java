/*
 * Runnable holding the pre-connect fragment and an action code; when run, it takes the fragment's
 * application context and passes it to VpnController.reset.
 */
package app.home;

import android.content.Context;

import app.vpn.VpnController;

public class ApplicationStartRunnable implements Runnable {
    public final int action;
    public final PreConnectFragment owner;

    public ApplicationStartRunnable(PreConnectFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Action 0 and every other code take the same path, and requireContext throws
        // IllegalStateException if the fragment is detached when this runs.
        switch (action) {
            case 0:
                Context context = owner.requireContext().getApplicationContext();
                VpnController.reset(context);
                break;
            default:
                VpnController.reset(
                        owner.requireContext().getApplicationContext()
                );
                break;
        }
    }
}
