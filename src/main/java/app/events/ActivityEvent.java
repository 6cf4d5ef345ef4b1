/*
 * Passes the start-up interstitial's load result on to MainActivity: either the ad is shown, or
 * the start path continues at once through postDelayedCheck.
 */
package app.events;

import app.ads.LoadListener;
import app.settings.AppFlags;

import com.syrorix.app.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 10: listener of the "after_splash_ads" interstitial: shows it as soon as it loads; when it
 * closes, fails or never comes, MainActivity goes on with postDelayedCheck.
 */
public final class ActivityEvent implements LoadListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityEvent(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(boolean loaded, InterstitialAd ad) {
        // Showing is skipped when the activity is already finishing, and that case continues like
        // a failed load.
        if (loaded && ad != null && !activity.isFinishing()) {
            // The ad's screen covers the app; that is not the user leaving.
            AppFlags.ignoreLeaveHint = true;
            ad.show(activity);
        } else {
            // A missing ad never stalls start-up, because postDelayedCheck is the one continuation
            // for every outcome.
            activity.postDelayedCheck();
        }
    }

    /** The ad was dismissed or failed to show. */
    @Override
    public void retryLoad() {
        activity.postDelayedCheck();
    }
}
