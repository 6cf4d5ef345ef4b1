/*
 * The caller assigns the fields before the load result arrives; there is no constructor. Both
 * paths end in extendTime, and the extended flag keeps the extension to one per instance, even if
 * both the load result and a later retryLoad reach it.
 */
package com.syrorix.app.interstitial;

import android.app.Activity;

import app.ads.LoadListener;
import app.dialogs.ConnectionTimeDialog;
import app.home.HomeCallbacks;
import app.settings.Prefs;
import app.widget.CompositeHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial half of the connection-time offer (ShowAdClickListener): closes the progress
 * dialog, shows the ad when one loaded, and extends the connection time once, after the ad closes
 * or at once when there is no ad.
 */
public final class InterstitialCallback implements LoadListener {
    public ConnectionTimeDialog dialog;
    public CompositeHolder holder;
    public Activity activity;
    public HomeCallbacks callbacks;
    public boolean extended;

    @Override
    public void onLoadResult(boolean loaded, InterstitialAd ad) {
        if (holder != null) {
            holder.dismissDialog();
        }
        if (loaded && ad != null) {
            // After a shown ad, the extension waits for retryLoad.
            ad.show(activity);
            return;
        }
        extendTime();
    }

    /** The ad closed, or failed to show. */
    @Override
    public void retryLoad() {
        extendTime();
    }

    public void extendTime() {
        if (extended) {
            return;
        }
        extended = true;
        extendConnectionTime(callbacks);
    }

    /** Marks the connection as extended and refreshes the home screen's timer text. */
    public static void extendConnectionTime(HomeCallbacks callbacks) {
        // Stored first, so the extension holds even when the refresh below fails.
        Prefs.putString("IS_CONNECTION_ON_SUPER", "true");
        if (callbacks != null) {
            try {
                callbacks.refreshTimerText();
            } catch (Exception ignored) {
                // The home screen has gone; it reads the flag when it is shown again.
            }
        }
    }
}
