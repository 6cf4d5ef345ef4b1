package app.ads;

import android.os.Handler;

import androidx.emoji2.text.InterstitialLoader;

import org.json.JSONObject;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load callback that retries through loadState while the config allows it, then reports one final
 * result to the listener.
 */
public final class FullScreenAdLoadCallback extends AdLoadCallback {
    public final InterstitialLoader loadState;
    public final LoadListener listener;

    public FullScreenAdLoadCallback(InterstitialLoader loadState, LoadListener loadListener) {
        this.loadState = loadState;
        this.listener = loadListener;
    }

    // Load failed: retry while "ad_try_to_show" attempts remain, otherwise report failure.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        LoadListener loadListener = this.listener;
        InterstitialLoader loadState = this.loadState;
        // Once loadState.cancelled is set, late failures are dropped so the listener is not called again.
        if (loadState.cancelled) {
            return;
        }
        try {
            JSONObject config = (JSONObject) loadState.config;
            // Each retry lowers "ad_try_to_show" in the shared config, so a value of 2 allows two
            // more loads before failure is reported. A missing or non-integer key goes to the
            // catch, which reports failure at once.
            int triesLeft = config.getInt("ad_try_to_show");
            if (triesLeft > 0) {
                ((JSONObject) loadState.config).put("ad_try_to_show", config.getInt("ad_try_to_show") - 1);
                loadState.load(loadListener);
                return;
            }
            try {
                JSONObject currentConfig = (JSONObject) loadState.config;
                currentConfig.getString("ad_token_key");
                Object loadTarget = loadState.host;
            } catch (Exception e) {
            }
            ((Handler) loadState.handler).removeCallbacksAndMessages(null);
            // Pending handler messages are cleared before the failure is reported.
            loadListener.onLoadResult(false, null);
        } catch (Exception e) {
            ((Handler) loadState.handler).removeCallbacksAndMessages(null);
            loadListener.onLoadResult(false, null);
        }
    }

    // Load succeeded: attach the fullscreen callback and hand the ad over.
    @Override
    public final void onAdLoaded(Object response) {
        InterstitialAd ad = (InterstitialAd) response;
        InterstitialLoader loadState = this.loadState;
        ((Handler) loadState.handler).removeCallbacksAndMessages(null);
        // The handler is cleared before the cancelled check, so a success that arrives after cancellation
        // still removes pending messages.
        if (loadState.cancelled) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenCallback(0, this));
        this.listener.onLoadResult(true, ad);
    }
}
