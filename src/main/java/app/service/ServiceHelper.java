/*
 * Two entry points, prepare and attach, end in either finish, which runs the MainCallback, or
 * fail, which offers retry or exit. Network and parsing work happens on a background thread, while
 * apply, the dialogs and the callback run on the main looper. The static fetching flag and loading
 * dialog are shared with showLoading, so the loading dialog only appears while a fetch is under
 * way, and both finish and fail close it.
 */
package app.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.callbacks.MainCallback;
import app.config.ServerConfig;
import app.consent.DeviceInfo;
import app.core.AppState;
import app.settings.Prefs;

import com.farannvp.masterpro.org.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The start path: fetches the settings and the server list from the backend (R.string.backend_url)
 * off the main thread, fills ServerConfig and AppState, then runs the MainCallback on the main
 * thread. When the backend can't be reached, it says so and offers to retry.
 */
public final class ServiceHelper {
    /** "Loading" dialog shown by MainRunnable kind 0 while the backend has not answered. */
    public static Dialog loading;
    /** True while a fetch is under way. */
    public static volatile boolean fetching;

    private ServiceHelper() {
    }

    /** Normal start (not connected): always loads fresh data and selects a server. */
    public static void prepare(Context context, Activity activity, MainCallback callback) {
        fetch(context, activity, callback);
    }

    /** Start while a VPN is up (or from its notification): reuses data this process already has. */
    public static void attach(Context context, Activity activity, MainCallback callback) {
        // All three values must already be set; otherwise attach falls back to a full fetch.
        if (ServerConfig.settings != null && ServerConfig.servers != null && AppState.config != null) {
            // Posted rather than called directly, so the callback runs later on the main thread,
            // just as it does after a fetch.
            new Handler(Looper.getMainLooper()).post(() -> finish(activity, callback));
            return;
        }
        fetch(context, activity, callback);
    }

    static void fetch(Context context, Activity activity, MainCallback callback) {
        // Paths are appended as they are, so the resource is expected to end with a slash.
        String base = context.getString(R.string.backend_url);
        Handler main = new Handler(Looper.getMainLooper());
        // Set before the thread starts, so a showLoading call made right after fetch finds it
        // true.
        fetching = true;
        new Thread(() -> {
            try {
                // The two requests run one after the other. A failure in either, or unparsable
                // JSON, goes to fail and nothing is applied.
                JSONObject settings = new JSONObject(get(base + "settings.json"));
                JSONArray servers = new JSONArray(get(base + "servers.json"));
                main.post(() -> {
                    try {
                        // Here apply runs on the main thread, and any exception from it also ends
                        // in fail instead of the callback.
                        apply(settings, servers);
                    } catch (Exception e) {
                        fail(context, activity, callback, e);
                        return;
                    }
                    finish(activity, callback);
                });
            } catch (Exception e) {
                main.post(() -> fail(context, activity, callback, e));
            }
        }, "backend-fetch").start();
    }

    /**
     * Keeps the answers and selects a server: the saved "selected_server" while the list still
     * has it, else AppState.build's pick.
     */
    public static void apply(JSONObject settings, JSONArray servers) throws Exception {
        ServerConfig.settings = settings;
        ServerConfig.servers = servers;
        JSONObject selected = null;
        try {
            String saved = Prefs.getString("selected_server", "");
            if (!saved.isEmpty()) {
                // The saved server is looked up by vpn_server_id and replaced by the list's
                // current object, so its other fields follow the fresh list. For example, a saved
                // id no longer listed gives index -1 and the pick falls to AppState.build.
                int index = AppState.indexOf(servers, new JSONObject(saved).optString("vpn_server_id"));
                selected = index < 0 ? null : servers.getJSONObject(index);
            }
        } catch (Exception ignored) {
        }
        if (selected == null) {
            AppState.config = null;
            selected = AppState.build(settings.optJSONObject("server_setting_details"), servers);
        }
        AppState.config = selected;
        // Always saved again, so the preference holds the chosen server's current JSON.
        Prefs.putString("selected_server", selected.toString());
    }

    private static void finish(Activity activity, MainCallback callback) {
        fetching = false;
        dismissLoading();
        // The activity may have closed during the fetch; in that case the callback is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        callback.run();
    }

    private static void fail(Context context, Activity activity, MainCallback callback, Exception error) {
        Log.e(ServiceHelper.class.getSimpleName(), "backend failed => " + error);
        fetching = false;
        dismissLoading();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Toast.makeText(activity, R.string.backend_unreachable, Toast.LENGTH_LONG).show();
        new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setMessage(R.string.backend_unreachable)
                .setCancelable(false)
                .setPositiveButton(R.string.backend_retry, (dialog, which) -> {
                    // Retry restarts fetch first, so fetching is already true when showLoading
                    // checks it.
                    fetch(context, activity, callback);
                    showLoading(activity);
                })
                .setNegativeButton(R.string.backend_exit, (dialog, which) -> activity.finish())
                .show();
    }

    public static void showLoading(Activity activity) {
        // Only one dialog exists at a time, and only while a fetch is under way.
        if (!fetching || loading != null || activity.isFinishing()) {
            return;
        }
        loading = new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setMessage(R.string.backend_loading)
                .setCancelable(false)
                .show();
    }

    public static void dismissLoading() {
        if (loading != null) {
            // Errors from dismissing are ignored. The field is cleared either way, so the next
            // showLoading can create a new dialog.
            try {
                loading.dismiss();
            } catch (Exception ignored) {
            }
            loading = null;
        }
    }

    /** GET with the device details as query parameters; throws unless the answer is 2xx. */
    static String get(String url) throws IOException {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        // Each device detail becomes a query parameter, with keys and values passed through
        // String.valueOf.
        for (Object entry : DeviceInfo.values.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            uri.appendQueryParameter(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Non-2xx answers throw, and the message names the URL without its query.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // Copies chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
