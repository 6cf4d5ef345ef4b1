/*
 * Keeps only the global switch as state. Every placement read goes straight to
 * ServerConfig.settings and returns a fresh copy, so callers may change the returned object
 * without touching the settings.
 */
package app.remote;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;

/**
 * Ad settings read from the backend's settings JSON (ServerConfig.settings): the global switch
 * "ads_enabled" and one object per placement key, e.g.
 * {"enabled": true, "ad_token_key": unit id, "ad_try_to_show": retries, "ad_timeout": ms}.
 */
public final class AdConfig {
    /** Global switch; false while no settings are loaded. */
    public static boolean enabled;

    /** Re-reads the global switch from the current settings ("ads_enabled", true when absent). */
    public static void refresh() {
        JSONObject settings = ServerConfig.settings;
        // Missing settings force ads off, while loaded settings without the key leave them on.
        enabled = settings != null && settings.optBoolean("ads_enabled", true);
    }

    /** A copy of the placement's object, or {"enabled": def} when the settings lack it. */
    public static JSONObject getFlag(String key, boolean def) {
        JSONObject settings = ServerConfig.settings;
        JSONObject placement = settings == null ? null : settings.optJSONObject(key);
        try {
            // The copy is made by a toString round trip; a parse failure gives an empty object.
            return placement != null ? new JSONObject(placement.toString()) : new JSONObject().put("enabled", def);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * A copy of the placement's config, for one request to spend its "ad_try_to_show" on. Null when
     * ads are off, or the placement is missing, empty or not "enabled".
     */
    public static JSONObject placement(String key) {
        // Refreshing first makes each request follow the settings currently loaded.
        refresh();
        if (!enabled) {
            return null;
        }
        JSONObject placement = ServerConfig.settings.optJSONObject(key);
        // A placement without an "enabled" key counts as enabled, while {} is refused as empty.
        if (placement == null || placement.length() == 0 || !placement.optBoolean("enabled", true)) {
            return null;
        }
        try {
            return new JSONObject(placement.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
