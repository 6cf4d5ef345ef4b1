/*
 * Opens the custom banner's link through OpenLinkListener.open.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import app.actions.OpenLinkListener;
import app.config.ServerConfig;

/** Kind 0: a tap on the home screen's custom banner opens the banner's link. */
public final class BannerClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BannerClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = null;
        try {
            // If the settings are absent or lack custom_banner_details, the exception is swallowed
            // and url stays null; a missing URL key gives an empty string. In both cases open
            // shows its toast.
            url = ServerConfig.settings.getJSONObject("custom_banner_details")
                    .optString("custom_banner_event_url");
        } catch (Exception ignored) {
        }
        OpenLinkListener.open(activity, url);
    }
}
