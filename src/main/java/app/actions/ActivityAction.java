/*
 * Implements LoadListener so an interstitial answer can be parked in MainActivity's static slot.
 * Only kind 9 touches that slot; every other kind ignores both callbacks.
 */
package app.actions;

import app.ads.LoadListener;

import com.syrorix.app.MainActivity;
import com.syrorix.app.exit.ExitPrompt;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 9: listener of the "main_before_connect" interstitial; the loaded ad waits in
 * MainActivity.interstitialAd until the connect button shows it. The one-argument form is the exit
 * question, asked when back is pressed on the root screen.
 */
public final class ActivityAction implements LoadListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public ActivityAction(MainActivity activity) {
        this.kind = 0;
        this.activity = activity;
        // The prompt is created only for what its constructor does; the instance is not kept.
        new ExitPrompt(activity);
    }

    @Override
    public void onLoadResult(boolean loaded, InterstitialAd ad) {
        if (kind == 9) {
            // A failed load writes null, so an ad kept earlier is dropped rather than shown later.
            MainActivity.interstitialAd = loaded ? ad : null;
        }
    }

    /** The kept ad was dismissed or failed to show: it can't be shown again. */
    @Override
    public void retryLoad() {
        if (kind == 9) {
            MainActivity.interstitialAd = null;
        }
    }
}
