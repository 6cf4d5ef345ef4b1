/*
 * Owns the single V2Ray core and drives it through start and stop, reporting each change as a
 * package-local broadcast whose state is also stored in ServiceConfig.state. After a successful
 * start, a main-thread Handler repeats tick every second, so connected broadcasts carry the
 * running time; stop removes that callback before it halts the core. start must be given the
 * service that will own the tunnel, since the core's callbacks reach it through the service field.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.internal.DispatchingWrapper;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import java.util.Locale;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;

/**
 * Runs the V2Ray core for the VPN service and reports the connection state. The core calls back
 * through a DispatchingWrapper holding this bridge, which forwards protect/setup/shutdown to
 * {@link #service}.
 */
public final class V2RayBridge {
    public static final String ACTION = "V2RAY_CONNECTION_INFO";
    /**
     * Created lazily by get(); the core is built once, together with it.
     */
    private static V2RayBridge instance;

    /** The running VPN service; the wrapper clears it once the core has shut it down. */
    public V2RayVpnService service;
    public final V2RayPoint core;
    public String remark = "";
    public long connectedAt;
    /** True while the user's own stop (VpnController.reset) runs; the kill switch holds no tunnel for it. */
    public boolean userStop;
    private Context context;
    private Handler handler;
    /**
     * Kept as one instance so removeCallbacks in stop finds the same Runnable that postDelayed
     * queued.
     */
    private final Runnable tick = this::tick;

    public V2RayBridge() {
        // Type 16: the core's V2RayVPNServiceSupportsSet role of DispatchingWrapper.
        core = Libv2ray.newV2RayPoint(new DispatchingWrapper(16, this), false);
    }

    /**
     * synchronized so two first callers cannot build two cores.
     */
    public static synchronized V2RayBridge get() {
        if (instance == null) {
            instance = new V2RayBridge();
        }
        return instance;
    }

    public boolean isRunning() {
        return core.getIsRunning();
    }

    /** Starts the core with config for service; reports connected, or disconnected when it fails. */
    public boolean start(V2RayVpnService service, String remark, String config) {
        // A running core is stopped first, so a second start replaces the old connection instead
        // of running two loops.
        if (isRunning()) {
            stop();
        }
        this.service = service;
        this.remark = remark == null ? "" : remark;
        // The application context outlives the service, so later broadcasts from tick and stop
        // still have a sender.
        this.context = service.getApplicationContext();
        core.setConfigureFileContent(config);
        try {
            core.runLoop(false);
        } catch (Exception | LinkageError e) {
            Log.e(V2RayBridge.class.getSimpleName(), "start failed => ", e);
            this.service = null;
            broadcast(context, ConnectionState.V2RAY_DISCONNECTED, 0L, this.remark);
            return false;
        }
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes, so
        // connectedSeconds stays right.
        connectedAt = SystemClock.elapsedRealtime();
        broadcast(context, ConnectionState.V2RAY_CONNECTED, 0L, this.remark);
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(tick, 1000L);
        return true;
    }

    /** Stops the core (which shuts the service down) and reports disconnected. */
    public void stop() {
        // Callbacks are removed before the running check, so a tick queued after the core stopped
        // on its own is cancelled too.
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        if (!isRunning()) {
            return;
        }
        try {
            core.stopLoop();
        } catch (Exception e) {
            Log.e(V2RayBridge.class.getSimpleName(), "stop failed => ", e);
        }
        // service is cleared even when stopLoop threw, so the bridge no longer points at the old
        // service.
        service = null;
        broadcast(context, ConnectionState.V2RAY_DISCONNECTED, 0L, remark);
    }

    /**
     * Whole seconds, truncated: 2999 ms gives 2. Returns 0 when the core is not running.
     */
    public long connectedSeconds() {
        return isRunning() ? (SystemClock.elapsedRealtime() - connectedAt) / 1000L : 0L;
    }

    /** Measured delay in ms through the running core, or "-1" when the check fails. */
    public String measureDelay(String url) {
        try {
            return String.valueOf(core.measureDelay(url));
        } catch (Exception e) {
            Log.e(V2RayBridge.class.getSimpleName(), "delay check failed => " + e.getMessage());
            return "-1";
        }
    }

    // Once a second while connected: the state broadcast carries the connection time.
    private void tick() {
        // There is no reschedule on this path, so the ticks end once the core stops or no context
        // is set.
        if (!isRunning() || context == null) {
            return;
        }
        broadcast(context, ConnectionState.V2RAY_CONNECTED, connectedSeconds(), remark);
        handler.postDelayed(tick, 1000L);
    }

    /**
     * Sets the app-wide state and sends it as "V2RAY_CONNECTION_INFO" with the extras STATE (the
     * state's name), SECONDS, DURATION ("HH:MM:SS") and REMARK (the server's name).
     */
    public static void broadcast(Context context, ConnectionState state, long seconds, String remark) {
        // The state is stored before the null check, so a call with no context still updates the
        // app-wide state.
        ServiceConfig.state = state;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION);
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("STATE", state.name());
        intent.putExtra("SECONDS", seconds);
        intent.putExtra("DURATION", duration(seconds));
        intent.putExtra("REMARK", remark);
        context.sendBroadcast(intent);
    }

    /** The state a "V2RAY_CONNECTION_INFO" intent carries, or null when it has none. */
    public static ConnectionState stateOf(Intent intent) {
        // A missing STATE makes valueOf throw on null, and an unknown name throws too; both give
        // null.
        try {
            return ConnectionState.valueOf(intent.getStringExtra("STATE"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hours are not wrapped at 24. Example: 3725 seconds gives 01:02:05, since 3725/3600 = 1, 62 %
     * 60 = 2 and 3725 % 60 = 5.
     */
    public static String duration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
