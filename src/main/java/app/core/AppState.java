/*
 * Static state for the chosen server and the connection-timer text, plus the helpers that compute
 * them. build picks a server from the JSON list, treating config as the current choice. timerFor
 * combines isExtended and timeLimitSeconds, which reads ServerConfig.settings, into the line shown
 * under the timer. Nothing here is synchronized.
 */
package app.core;

import app.config.ServerConfig;
import app.settings.Prefs;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's global state: the selected server and the texts of the connection timer. */
public final class AppState {
    /** The selected server, one object of ServerConfig.servers; saved as "selected_server". */
    public static JSONObject config;
    /** Timer labels of a normal connection and of one extended by watching an ad ("super"). */
    public static CharSequence connectedLabel = "Standard connection";
    public static CharSequence connectedLabelAlt = "Extended connection";
    /** What the home screen shows under the timer; the receivers keep it current. */
    public static CharSequence timerText = "";
    /** "true" once ads are switched off for this user. */
    public static String adsRemoved = "false";
    /** The connection-time question was asked for the current connection. */
    public static boolean timeDialogShown = false;

    private AppState() {
    }

    /**
     * Picks a server from the list: with no server selected yet, the one named by
     * "default_server_id" (else the first); otherwise the one after the selected one, so a failed
     * server is switched for the next.
     */
    public static JSONObject build(JSONObject settingDetails, JSONArray servers) throws JSONException {
        // An empty list throws JSONException instead of returning null, so the caller must handle
        // that case.
        int count = servers.length();
        if (count == 0) {
            throw new JSONException("The server list is empty");
        }
        if (config != null) {
            int index = indexOf(servers, config.optString("vpn_server_id"));
            // An unknown id restarts at the first server; otherwise the next one is picked,
            // wrapping around. With 3 servers and the selected one at index 2, (2 + 1) % 3 picks
            // index 0.
            return servers.getJSONObject(index < 0 ? 0 : (index + 1) % count);
        }
        int preferred = settingDetails == null ? -1 : indexOf(servers, settingDetails.optString("default_server_id"));
        // Math.max turns a missing default (-1) into index 0.
        return servers.getJSONObject(Math.max(preferred, 0));
    }

    public static int indexOf(JSONArray servers, String serverId) {
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            // Ids are compared as strings; if ids repeat, the first match wins.
            if (server != null && server.optString("vpn_server_id").equals(serverId)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isExtended() {
        // Stored as the text "true", not as a boolean; any other value counts as not extended.
        return Prefs.getString("IS_CONNECTION_ON_SUPER", "false").equals("true");
    }

    /**
     * Allowed connection time in seconds, from "connection_time_limit" (or
     * "super_connection_time_limit" when extended) in minutes; 0 when the backend sets none.
     */
    public static long timeLimitSeconds(boolean extended) {
        try {
            JSONObject details = ServerConfig.settings.getJSONObject("server_setting_details");
            String key = extended ? "super_connection_time_limit" : "connection_time_limit";
            // For "60", 60 * 60 gives 3600 seconds. A negative value is clamped to 0, and missing
            // settings or non-numeric text land in the catch and give 0.
            return Math.max(0L, Long.parseLong(details.getString(key).trim()) * 60L);
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Timer text for a connection up for elapsedSeconds, e.g. "Standard connection · 59:58 left". */
    public static CharSequence timerFor(long elapsedSeconds) {
        boolean extended = isExtended();
        CharSequence label = extended ? connectedLabelAlt : connectedLabel;
        long limit = timeLimitSeconds(extended);
        // With no limit, the label is shown alone, without a countdown.
        if (limit <= 0) {
            return label;
        }
        long left = Math.max(0L, limit - elapsedSeconds);
        // With a 3600 s limit and 2 s elapsed, left is 3598, shown as 59:58. Past the limit it
        // stays at 00:00, and minutes above 99 print three digits.
        return label + " · " + String.format(Locale.US, "%02d:%02d", left / 60, left % 60) + " left";
    }
}
