/*
 * A static wrapper over one SharedPreferences and its editor. Reads fall back to the given default
 * until preferences is set, and writes are applied asynchronously through the shared editor.
 */
package app.settings;

import android.content.SharedPreferences;

/**
 * The app's preferences (file "main_prefs"), opened by MainApplication before any screen runs.
 * Values are stored as strings, booleans included ("true" / "false").
 */
public final class Prefs {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    /** The installed version name; MainActivity sets it while collecting the device details. */
    public static String versionName = "";

    private Prefs() {
    }

    public static String getString(String key, String def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getString(key, def);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    /** True for a full IPv4 address such as "8.8.8.8": four parts of 0 to 255. */
    public static boolean isValidIp(String ip) {
        // The pattern guarantees four dot-separated groups of one to three digits, so parseInt
        // below cannot fail.
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return false;
        }
        for (String part : ip.split("\\.")) {
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
