/*
 * A VpnService driven by explicit commands. START hands the remark, config and bypass list to
 * V2RayBridge and shows an ongoing notification on success; anything else stops the bridge and the
 * service. Once running, the core calls setup to build the tunnel, protect for its own sockets and
 * shutdown when it stops. The tunnel field holds the one open interface, and closeTunnel is where
 * it is released. The kill-switch preference decides in shutdown whether the tunnel outlives an
 * unrequested stop.
 */
package app.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.config.ServerConfig;
import app.settings.Prefs;
import app.v2ray.ServiceConfig;

import com.syrorix.app.MainActivity;

import java.net.InetAddress;
import java.util.ArrayList;

/**
 * The app's VPN service. Commands come as the "COMMAND" extra ("START" with REMARK, CONFIG and
 * BYPASS, or "STOP"); the V2Ray core, run by V2RayBridge, calls setup/protect/shutdown back.
 */
public class V2RayVpnService extends VpnService {
    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "vpn_status";

    public String remark = "";
    public ArrayList<String> bypassList = new ArrayList<>();
    public ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        V2RayBridge bridge = V2RayBridge.get();
        // A null intent, or any COMMAND other than START, including a missing one, is treated as a
        // stop request.
        if (intent == null || !"START".equals(intent.getStringExtra("COMMAND"))) {
            bridge.stop();
            stopSelf();
            // START_NOT_STICKY: the system does not restart the service with a null intent after
            // killing it.
            return START_NOT_STICKY;
        }
        remark = intent.getStringExtra("REMARK");
        ArrayList<String> bypass = intent.getStringArrayListExtra("BYPASS");
        // bypassList is never null after this, so setup can iterate it without a check.
        bypassList = bypass == null ? new ArrayList<>() : bypass;
        if (bridge.start(this, remark, intent.getStringExtra("CONFIG"))) {
            showNotification();
        } else {
            // A failed start has already broadcast disconnected, so only the service still has to
            // end.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Builds the tunnel: DNS from the settings screen ("FirstCustomDNS" / "SecondCustomDNS"),
     * else the backend's defaults, else 8.8.8.8 and 1.1.1.1; the bypass list goes around it.
     */
    public void setup() throws Exception {
        Builder builder = new Builder();
        builder.setSession(remark == null || remark.isEmpty() ? ServiceConfig.appName : remark);
        builder.setMtu(1500);
        // Numeric addresses: getByName parses them without a lookup.
        builder.addAddress(InetAddress.getByName("26.26.26.1"), 30);
        // A /0 route sends all IPv4 traffic into the tunnel.
        builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
        builder.addDnsServer(InetAddress.getByName(dns("FirstCustomDNS", "default_first_dns", "8.8.8.8")));
        builder.addDnsServer(InetAddress.getByName(dns("SecondCustomDNS", "default_second_dns", "1.1.1.1")));
        for (String app : bypassList) {
            // Empty entries and the literal text "null" are skipped.
            if (app == null || app.isEmpty() || app.equals("null")) {
                continue;
            }
            try {
                // addDisallowedApplication throws for a package that is not installed; that entry
                // is logged and the rest still apply.
                builder.addDisallowedApplication(app);
            } catch (Exception e) {
                Log.w(V2RayVpnService.class.getSimpleName(), "not bypassed (not installed): " + app);
            }
        }
        Intent open = new Intent(this, MainActivity.class);
        builder.setConfigureIntent(PendingIntent.getActivity(this, 0, open, immutable()));
        // Closing first releases a tunnel kept by the kill switch or by an earlier setup before
        // the new one is made.
        closeTunnel();
        tunnel = builder.establish();
        if (tunnel == null) {
            // Only when the VPN permission was revoked; the stand-in core needs no descriptor.
            Log.w(V2RayVpnService.class.getSimpleName(), "setup => the system gave no tunnel interface");
        }
    }

    @Override
    public boolean protect(int socket) {
        try {
            return super.protect(socket);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Called by the core when it stops: closes the tunnel and ends the service. With the kill switch
     * on, a stop the user did not ask for keeps the tunnel, so no traffic goes around it until the
     * user connects again (setup replaces it) or the service ends.
     */
    public void shutdown() {
        // The notification is cleared on every shutdown, whether or not the kill switch is on.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        // Only a stop that the user did not request, with KillSwitch saved as the text "true",
        // keeps the tunnel and the running service.
        if (!V2RayBridge.get().userStop && Prefs.getString("KillSwitch", "false").equals("true")) {
            return;
        }
        closeTunnel();
        stopSelf();
    }

    @Override
    public void onRevoke() {
        // Stopping the bridge here also broadcasts disconnected to the UI.
        V2RayBridge.get().stop();
    }

    @Override
    public void onDestroy() {
        V2RayBridge bridge = V2RayBridge.get();
        // Only a bridge still serving this instance is stopped, so a destroyed older service does
        // not end a newer connection.
        if (bridge.service == this) {
            bridge.stop();
        }
        // The tunnel is closed here in any case, including one kept by the kill switch.
        closeTunnel();
        super.onDestroy();
    }

    /**
     * Picks a DNS address in order: the saved preference, then the backend's value under
     * server_setting_details, then the fallback. Each candidate must pass Prefs.isValidIp. Missing
     * settings or keys throw inside the try, and the fallback is used.
     */
    static String dns(String prefKey, String settingKey, String fallback) {
        String saved = Prefs.getString(prefKey, "");
        if (Prefs.isValidIp(saved)) {
            return saved;
        }
        try {
            String given = ServerConfig.settings.getJSONObject("server_setting_details").getString(settingKey);
            if (Prefs.isValidIp(given)) {
                return given;
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    private void closeTunnel() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (Exception ignored) {
            }
            // Set to null even if close threw, so a later call does not close it again.
            tunnel = null;
        }
    }

    // Ongoing notification with a disconnect action (MainActivity's "FROM_DISCONNECT_BTN" path).
    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // From Android O a notification needs a channel; creating one that already exists again
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN status",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = new Intent(this, MainActivity.class);
        Intent disconnect = new Intent(this, MainActivity.class).setAction("FROM_DISCONNECT_BTN")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Falls back to a system lock icon while iconRes is unset (0).
        builder.setSmallIcon(ServiceConfig.iconRes != 0 ? ServiceConfig.iconRes : android.R.drawable.ic_lock_lock)
                .setContentTitle(ServiceConfig.appName)
                .setContentText("Connected to " + remark)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 1, open, immutable()))
                .addAction(0, "Disconnect", PendingIntent.getActivity(this, 2, disconnect, immutable()));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * FLAG_IMMUTABLE exists from API 23, and recent Android versions require a mutability flag;
     * older versions get no flag.
     */
    private static int immutable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }
}
