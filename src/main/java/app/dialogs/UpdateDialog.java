/*
 * Decides from a server JSON object whether to offer an app update, and shows the update dialog if
 * so. The constructor reads "version_details" and stores its button URL in a static field that
 * UpdateDialogClickListener later opens. It then calls shouldShowUpdate and, if that returns true,
 * showDialog. Any exception on that path is swallowed, so bad JSON simply means no dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.farannvp.masterpro.org.R;
import app.settings.Prefs;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDialog {
    public AlertDialog dialog;
    public static String updateUrl;
    public JSONObject details;
    public final Activity activity;

    public UpdateDialog(Activity activity, JSONObject jSONObject) {
        this.activity = activity;
        try {
            this.details = jSONObject.getJSONObject("version_details");
            // The URL is stored before the show decision, so it is set even when no dialog
            // appears, and a later UpdateDialog overwrites it.
            updateUrl = this.details.getString("update_button_event_url");
            if (shouldShowUpdate()) {
                showDialog();
            }
        } catch (Exception unused) {
        }
    }

    public final boolean shouldShowUpdate() {
        try {
            boolean z = false;
            // Only "enable" and "random" can show the dialog; any other status, a missing key or a
            // JSON error returns false.
            if (this.details.getString("update_show_status").equals("enable")) {
                String string = this.details.getString("latest_version");
                String currentVersion = currentVersion();
                try {
                    // The versions are compared part by part as numbers, so "1.10" is newer than
                    // "1.9".
                    return compareVersions(currentVersion, string) < 0;
                } catch (Exception unused) {
                    // Versions that are not numbers only count as newer when they differ
                    return !string.equals(currentVersion);
                }
            } else if (this.details.getString("update_show_status").equals("random") && new Random().nextInt(10) % 2 == 0) {
                // This branch is reached only in "random" mode when nextInt(10) is even, which is
                // 5 of its 10 values (0, 2, 4, 6, 8). So an older version gets the dialog on about
                // half of the constructions.
                String string2 = this.details.getString("latest_version");
                String currentVersion2 = currentVersion();
                try {
                    return compareVersions(currentVersion2, string2) < 0;
                } catch (Exception unused) {
                    return !string2.equals(currentVersion2);
                }
            } else {
                return z;
            }
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Strips build suffixes from Prefs.versionName: "2.5-beta" becomes "2.5". A leading "-" leaves
     * an empty string, which compareVersions cannot parse, so the check falls back to plain string
     * comparison.
     */
    public static String currentVersion() {
        String version = Prefs.versionName;
        if (version.contains("-")) {
            version = version.split("-")[0];
        }
        // Text after the first "@" is dropped too, so "2.5-b@x" becomes "2.5".
        if (version.contains("@")) {
            return version.split("@")[0];
        }
        return version;
    }

    /** Compares dotted versions part by part as integers; a part that is not a number throws. */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\."), b = second.split("\\.");
        // Missing trailing parts count as 0, so "2.5" equals "2.5.0". Comparing "2.5" with "2.5.1"
        // gives a negative result, and the update is offered.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Integer.parseInt also throws on an empty part, as in "1..2", or on a part too large
            // for an int.
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * A missing key throws JSONException before the dialog is created, and the constructor's catch
     * then drops it silently.
     */
    public final void showDialog() throws JSONException {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AlertDialog);
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
        builder.setView(inflate);
        TextView textView = inflate.findViewById(R.id.du_update_title);
        TextView textView2 = inflate.findViewById(R.id.du_update_description);
        TextView textView3 = inflate.findViewById(R.id.du_update_version);
        TextView textView4 = inflate.findViewById(R.id.du_update_size);
        JSONObject jSONObject = this.details;
        textView.setText(jSONObject.getString("update_title"));
        textView2.setText(jSONObject.getString("update_details"));
        textView3.setText("New version : " + jSONObject.getString("latest_version"));
        textView4.setText("Update Size : " + jSONObject.getString("update_size") + " MB");
        // Hiding the later button leaves update now as the only way out, since the builder is also
        // made non-cancelable.
        if (jSONObject.getString("force_update_enabled").equals("true")) {
            inflate.findViewById(R.id.du_update_later).setVisibility(View.GONE);
        }
        inflate.findViewById(R.id.du_update_later).setOnClickListener(new UpdateDialogClickListener(this, 0));
        inflate.findViewById(R.id.du_update_now).setOnClickListener(new UpdateDialogClickListener(this, 1));
        builder.setCancelable(false);
        this.dialog = builder.create();
        this.dialog.show();
    }
}
