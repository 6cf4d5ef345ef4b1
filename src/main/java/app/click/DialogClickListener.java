/*
 * Click handler that opens a link when one is configured, then finishes the activity.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

import app.actions.OpenLinkListener;

/**
 * Kind 1: the only button of the blocked-countries dialog. It opens the dialog's link when the
 * config gives one, then closes the app, since it cannot be used from a blocked country.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final JSONObject countryLayer;
    public final int kind;

    public DialogClickListener(Activity activity, JSONObject countryLayer, int kind) {
        this.activity = activity;
        this.countryLayer = countryLayer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // optString returns an empty string for a missing key, so then no link is opened.
        String url = countryLayer.optString("blocked_countries_button_event_url");
        if (!url.isEmpty()) {
            OpenLinkListener.open(activity, url);
        }
        // Runs whether or not a link was opened, after any startActivity request has been made.
        activity.finish();
    }
}
