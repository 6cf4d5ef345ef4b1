/*
 * Wraps one HomeFragment operation as a Runnable so it can be posted, as
 * HomeCallbacks.refreshTimerText does through runOnUiThread, or handed to dialog listeners; the
 * action code picks the operation.
 */
package app.home;

import android.widget.Toast;

import app.core.AppState;
import app.vpn.VpnController;

public final class UiTask implements Runnable {
    public final int action;
    public final HomeFragment owner;

    public UiTask(HomeFragment homeFragment, int action) {
        this.action = action;
        this.owner = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int state = HomeFragment.buttonState;
        int action = this.action;
        HomeFragment owner = this.owner;
        switch (action) {
            case 0:
                // Action 0 sets fallbackEnabled before clearing the ads; while it stays set,
                // HomeCallbacks.onConnectionResult skips its ad and button-state branch.
                owner.fallbackEnabled = true;
                owner.clearNativeAds();
                return;
            case 1:
                owner.clearNativeAds();
                return;
            case 2:
                VpnController.reset(owner.requireContext().getApplicationContext());
                return;
            case 3:
                owner.initAds();
                return;
            case 4:
                Toast.makeText(owner.requireContext(), "Could`nt check connection!", Toast.LENGTH_SHORT).show();
                owner.clearNativeAds();
                return;
            case 5:
                owner.setButtonState(100);
                return;
            case 6:
                owner.updateServerInfo();
                return;
            case 7:
                owner.connect();
                return;
            case 8:
                // Action 8 and any other value both copy AppState.timerText into the end-time
                // view; HomeCallbacks posts 8 or 9.
                owner.timerEndView.setText(AppState.timerText);
                return;
            default:
                owner.timerEndView.setText(AppState.timerText);
                return;
        }
    }
}
