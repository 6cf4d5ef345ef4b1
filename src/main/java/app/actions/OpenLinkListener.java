/*
 * Click listener that reads the privacy-policy URL from the backend settings and hands it to the
 * shared static open helper, which other listeners reuse for their own links.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.config.ServerConfig;

/** Opens a link from the backend's settings; kind 1 is the privacy policy (terms dialog). */
public final class OpenLinkListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OpenLinkListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Before the settings arrive, a null URL reaches open and ends in the toast.
        open(activity, ServerConfig.settings == null ? null : ServerConfig.settings.optString("privacy_policies_url"));
    }

    /** Opens url in a viewer; a missing url or viewer shows a toast instead. */
    public static void open(Activity activity, String url) {
        try {
            // Throwing here routes an absent link into the same catch as a missing viewer, so both
            // cases show one toast.
            if (url == null || url.isEmpty()) throw new IllegalArgumentException("no link");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Also catches ActivityNotFoundException when no installed app handles the URI.
            Toast.makeText(activity, "Can`t load at this moments.", Toast.LENGTH_LONG).show();
        }
    }
}
