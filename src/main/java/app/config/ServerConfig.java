/*
 * Static holder shared by the whole app for the backend's answer and a few ad-screen flags. The
 * fields are written by whatever code fetches or changes them and are read directly, with no
 * locking.
 */
package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the backend answered at start (settings and server list), plus the ad-screen flags. */
public final class ServerConfig {
    /** settings.json: server_setting_details, version_details, custom_banner_details, ads, ... */
    public static JSONObject settings;
    /** servers.json: one object per server (vpn_server_id, vpn_server_en_title, ...). */
    public static JSONArray servers;
    /** Cleared when the user closes the pre-connect screen. */
    public static boolean adsAllowed = true;
    /** True while the pre-connect screen's full-screen ad is up. */
    public static boolean adsVisible = false;
    /** ISO code of the user's country from the country lookup; "" until it is known. */
    public static String countryCodes = "";

    private ServerConfig() {
    }
}
