/*
 * Static entry points for the UI. start reports connecting at once and leaves the real start to
 * V2RayVpnService. reset stops the connection at whatever stage it has reached. checkConnection
 * runs a delay test through the bridge on a new thread and posts the result back to the main
 * thread.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.interfaces.ConnectionListener;

import java.util.ArrayList;

/** Starts and stops the VPN, and checks a fresh connection. */
public final class VpnController {
    private VpnController() {
    }

    /** Reports connecting and starts V2RayVpnService with the server's V2Ray config. */
    public static void start(Context context, String remark, String config, ArrayList<String> bypassList) {
        // Connecting is broadcast before the service starts, so the button moves while the service
        // is still coming up.
        V2RayBridge.broadcast(context, ConnectionState.V2RAY_CONNECTING, 0L, remark);
        Intent intent = new Intent(context, V2RayVpnService.class)
                .putExtra("COMMAND", "START")
                .putExtra("REMARK", remark)
                .putExtra("CONFIG", config)
                .putStringArrayListExtra("BYPASS", bypassList == null ? new ArrayList<>() : bypassList);
        try {
            // startService can throw, for example when the app is in the background on newer
            // Android; the UI is then told disconnected.
            context.startService(intent);
        } catch (Exception e) {
            Log.e(VpnController.class.getSimpleName(), "start failed => ", e);
            V2RayBridge.broadcast(context, ConnectionState.V2RAY_DISCONNECTED, 0L, remark);
        }
    }

    /** Stops the VPN: the running core, or a start that has not come up yet. */
    public static void reset(Context context) {
        V2RayBridge bridge = V2RayBridge.get();
        if (bridge.isRunning()) {
            // userStop is true only for the duration of this stop call, which is when shutdown
            // reads it to close the tunnel even with the kill switch on.
            bridge.userStop = true;
            bridge.stop();
            bridge.userStop = false;
        } else if (ServiceConfig.state != ConnectionState.V2RAY_DISCONNECTED) {
            context.stopService(new Intent(context, V2RayVpnService.class));
            V2RayBridge.broadcast(context, ConnectionState.V2RAY_DISCONNECTED, 0L, bridge.remark);
        }
    }

    /**
     * Measures the delay through the new connection to the backend, off the main thread, and
     * hands the result ("-1" on failure) to listener on the main thread.
     */
    public static void checkConnection(Context context, ConnectionListener listener) {
        String url = context.getString(R.string.backend_url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = V2RayBridge.get().measureDelay(url);
            main.post(() -> listener.onConnectionResult(result));
        }, "connection-check").start();
    }
}
