/*
 * Turns each connection broadcast into changes on the home screen. Connected broadcasts arrive
 * once a second while the core runs, so that branch runs repeatedly. It refreshes the timer views
 * every time but starts the connection check only once, guarded by startPending, and it decides
 * each time whether the time dialog is due. Connecting moves the button to 102; any other state
 * clears the connection flags and shows 100.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppState;
import app.dialogs.ConnectionTimeDialog;
import app.home.HomeCallbacks;
import app.home.HomeFragment;
import app.v2ray.ConnectionState;
import app.vpn.V2RayBridge;
import app.vpn.VpnController;

/**
 * Kind 3: the home screen's receiver for "V2RAY_CONNECTION_INFO". It moves the button with the
 * state, starts the check of a new connection (its result goes to HomeCallbacks), keeps the
 * timers current, and asks to extend the time a minute before a normal connection runs out.
 */
public final class VpnReceiver extends BroadcastReceiver {
    /** Seconds before the end of a normal connection at which the connection-time dialog opens. */
    public static final long TIME_WARNING = 60L;
    public final int kind;
    public final HomeFragment owner;

    public VpnReceiver(int kind, HomeFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionState state = V2RayBridge.stateOf(intent);
        // Broadcasts without a known STATE are ignored.
        if (state == null) {
            return;
        }
        HomeFragment home = owner;
        switch (state) {
            case V2RAY_CONNECTED:
                long seconds = intent.getLongExtra("SECONDS", 0L);
                // A null timerView means the home screen has no views; the shared timer text is
                // still updated below.
                if (home.timerView != null) {
                    home.timerView.setText(intent.getStringExtra("DURATION"));
                }
                AppState.timerText = AppState.timerFor(seconds);
                HomeCallbacks callbacks = new HomeCallbacks(home, 3);
                try {
                    // Failures while refreshing are ignored, so the check and the time warning
                    // below still run.
                    callbacks.refreshTimerText();
                } catch (Exception ignored) {
                }
                // First report of a connection the button does not show yet: check it.
                if (HomeFragment.buttonState != 101 && !home.startPending) {
                    // Set before the check starts, so the next second's broadcast does not start a
                    // second check.
                    home.startPending = true;
                    home.weConnected = true;
                    VpnController.checkConnection(context, callbacks);
                }
                askForMoreTime(home, seconds);
                return;
            case V2RAY_CONNECTING:
                if (HomeFragment.buttonState != 102) {
                    home.setButtonState(102);
                }
                return;
            default:
                home.connected = false;
                home.weConnected = false;
                home.startPending = false;
                home.setButtonState(100);
        }
    }

    private static void askForMoreTime(HomeFragment home, long seconds) {
        // Opens the dialog when a time limit applies, the time is not extended, no dialog was
        // shown yet, the button shows connected and at most TIME_WARNING seconds remain. With a
        // 1800 s limit, 1740 s connected leaves 60 and opens the dialog; 1739 s leaves 61 and does
        // not.
        long limit = AppState.timeLimitSeconds(false);
        if (limit <= 0 || AppState.isExtended() || AppState.timeDialogShown
                || HomeFragment.buttonState != 101 || limit - seconds > TIME_WARNING) {
            return;
        }
        try {
            new ConnectionTimeDialog(home.requireActivity(), new HomeCallbacks(home, 2));
            // Set only after the dialog was built, so a failure lets the next broadcast try again.
            AppState.timeDialogShown = true;
        } catch (Exception ignored) {
        }
    }
}
