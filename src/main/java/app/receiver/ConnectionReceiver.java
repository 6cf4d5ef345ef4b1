/*
 * Turns each connection broadcast into a ConnectionState and mirrors it into ServiceConfig.state
 * and AppState, so screens read the latest values instead of listening themselves. While
 * connected, it enforces the limit from AppState.timeLimitSeconds, which depends on whether the
 * connection is extended.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.core.AppState;
import app.home.LogFragment;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.vpn.V2RayBridge;
import app.vpn.VpnController;

import com.farannvp.masterpro.org.R;

/**
 * Kind 0, registered by MainApplication for "V2RAY_CONNECTION_INFO": keeps the app-wide VPN state
 * and timer text, logs each state change, and stops the VPN when the connection time is over. A
 * connection's extension ("IS_CONNECTION_ON_SUPER") ends with it.
 */
public final class ConnectionReceiver extends BroadcastReceiver {
    /** The last state logged, so each change is logged once. */
    public static ConnectionState lastState = ConnectionState.V2RAY_DISCONNECTED;
    public final int kind;

    public ConnectionReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionState state = V2RayBridge.stateOf(intent);
        // Broadcasts without a readable state are ignored and change nothing.
        if (state == null) {
            return;
        }
        ServiceConfig.state = state;
        if (state != lastState) {
            lastState = state;
            String remark = intent.getStringExtra("REMARK");
            // Logged with the V2RAY_ prefix removed, so V2RAY_CONNECTED appears as CONNECTED, and
            // with an empty remark when none is sent.
            LogFragment.appendLog(state.name().replace("V2RAY_", ""), remark == null ? "" : remark);
        }
        if (state != ConnectionState.V2RAY_CONNECTED) {
            AppState.timerText = "";
            AppState.timeDialogShown = false;
            Prefs.putString("IS_CONNECTION_ON_SUPER", "false");
            return;
        }
        long seconds = intent.getLongExtra("SECONDS", 0L);
        AppState.timerText = AppState.timerFor(seconds);
        long limit = AppState.timeLimitSeconds(AppState.isExtended());
        // A limit of zero or less means there is no limit. With a limit of 3600, the broadcast
        // reporting 3600 seconds triggers the stop.
        if (limit > 0 && seconds >= limit) {
            Toast.makeText(context, R.string.connection_time_over, Toast.LENGTH_LONG).show();
            VpnController.reset(context.getApplicationContext());
        }
    }
}
