/*
 * Applies one button state to the home screen's views when run, so it has to be posted to the UI
 * thread rather than called directly. The state picks a status string and color and starts or
 * stops the ring animation. The disconnected state also clears the timer views and
 * AppState.timerText.
 */
package app.tasks;

import android.content.Context;

import app.core.AppState;
import app.home.HomeFragment;

import com.farannvp.masterpro.org.R;

/**
 * Kind 1: shows button state 100 (disconnected), 101 (connected) or 102 (connecting) on the home
 * screen's views; runs on the UI thread.
 */
public final class StateTask implements Runnable {
    public final HomeFragment owner;
    public final int state;
    public final int kind;

    public StateTask(HomeFragment owner, int state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeFragment home = owner;
        // A null statusView means the home screen has no views at the moment, and the task then
        // does nothing.
        if (home.statusView == null) {
            return;
        }
        Context context = home.statusView.getContext();
        int text;
        int color;
        // Any state other than 101 or 102 takes the disconnected branch.
        switch (state) {
            case 101:
                text = R.string.vpn_state_connected;
                color = R.color.vpn_state_connected;
                home.connectionRingView.clearAnimation();
                break;
            case 102:
                text = R.string.vpn_state_connecting;
                color = R.color.vpn_state_connecting;
                // The ring turns while connecting.
                if (home.connectionRingView.getAnimation() == null) {
                    home.connectionRingView.startAnimation(home.ringAnimation);
                }
                break;
            default:
                text = R.string.vpn_state_disconnected;
                color = R.color.vpn_state_disconnected;
                home.connectionRingView.clearAnimation();
                // Disconnected resets the shown timers to zero and clears the shared timer text,
                // so no stale time remains.
                home.timerView.setText("00:00:00");
                home.timerEndView.setText("");
                AppState.timerText = "";
                break;
        }
        home.statusView.setText(text);
        home.statusIconView.setColorFilter(d0.i_2.b(context, color));
        // Only state 101 marks the connect button selected.
        home.connectionView.setSelected(state == 101);
    }
}
