/*
 * Static holder read by the broadcast, notification and stop code; state starts disconnected.
 */
package app.v2ray;

/** App-wide VPN state plus the notification's icon and title (set by MainApplication). */
public final class ServiceConfig {
    public static ConnectionState state = ConnectionState.V2RAY_DISCONNECTED;
    public static int iconRes;
    public static String appName = "";

    private ServiceConfig() {
    }
}
