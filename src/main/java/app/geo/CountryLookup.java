/*
 * Builds backend addresses from the backend_url resource and runs a one-shot country query on a
 * daemon thread. The result goes to a CountryCallback on the UI thread.
 */
package app.geo;

import android.app.Activity;
import android.content.Context;

import com.farannvp.masterpro.org.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.country.CountryCallback;

/** Asks the backend which country the device is in. */
public final class CountryLookup {

    private CountryLookup() {
    }

    /** The backend address from the `backend_url` string resource, with path appended. */
    public static String backendUrl(Context context, String path) {
        String base = context.getString(R.string.backend_url);
        // Joins without doubling the slash: a base of "B/" or "B" with path "p" both give "B/p".
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * Fetches {"countryCode": "XX", ...} off the main thread and hands the code to the callback on the
     * UI thread; a failed lookup hands over null.
     */
    public static void lookup(Activity activity, CountryCallback callback) {
        String url = backendUrl(activity, "country.json");
        Thread thread = new Thread(() -> {
            String code = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // A non-2xx answer makes getInputStream throw, which ends in the catch and leaves
                // the code null.
                try (InputStream in = connection.getInputStream()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // A body without countryCode gives null rather than an empty string.
                    code = new JSONObject(body).optString("countryCode", null);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so that the UI lambda can capture it.
            String result = code;
            activity.runOnUiThread(() -> callback.onCountry(result));
        }, "country-lookup");
        // A daemon thread, so a pending lookup never keeps the process alive.
        thread.setDaemon(true);
        thread.start();
    }
}
