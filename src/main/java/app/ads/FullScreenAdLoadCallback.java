package app.ads;

import android.os.Handler;

import androidx.emoji2.text.s_2;

import org.json.JSONObject;

/**
 * Load callback that retries through loadState while the config allows it, then reports one final
 * result to the listener.
 */
public final class FullScreenAdLoadCallback extends s4.b_2 {
    public final s_2 loadState;
    public final LoadListener listener;

    public FullScreenAdLoadCallback(s_2 loadState, LoadListener loadListener) {
        this.loadState = loadState;
        this.listener = loadListener;
    }

    // Load failed: retry while "ad_try_to_show" attempts remain, otherwise report failure.
    @Override
    public final void C(i4.j_2 error) {
        LoadListener loadListener = this.listener;
        s_2 loadState = this.loadState;
        // Once loadState.r is set, late failures are dropped so the listener is not called again.
        if (loadState.r) {
            return;
        }
        try {
            JSONObject config = (JSONObject) loadState.u;
            // Each retry lowers "ad_try_to_show" in the shared config, so a value of 2 allows two
            // more loads before failure is reported. A missing or non-integer key goes to the
            // catch, which reports failure at once.
            int triesLeft = config.getInt("ad_try_to_show");
            if (triesLeft > 0) {
                ((JSONObject) loadState.u).put("ad_try_to_show", config.getInt("ad_try_to_show") - 1);
                loadState.e(loadListener);
                return;
            }
            try {
                JSONObject currentConfig = (JSONObject) loadState.u;
                currentConfig.getString("ad_token_key");
                Object loadTarget = loadState.t;
            } catch (Exception e) {
            }
            ((Handler) loadState.v).removeCallbacksAndMessages(null);
            // Pending handler messages are cleared before the failure is reported.
            loadListener.onLoadResult(false, null);
        } catch (Exception e) {
            ((Handler) loadState.v).removeCallbacksAndMessages(null);
            loadListener.onLoadResult(false, null);
        }
    }

    // Load succeeded: attach the fullscreen callback and hand the ad over.
    @Override
    public final void D(Object response) {
        s4.a_2 ad = (s4.a_2) response;
        s_2 loadState = this.loadState;
        ((Handler) loadState.v).removeCallbacksAndMessages(null);
        // The handler is cleared before the r check, so a success that arrives after cancellation
        // still removes pending messages.
        if (loadState.r) {
            return;
        }
        ad.b(new FullScreenCallback(0, this));
        this.listener.onLoadResult(true, ad);
    }
}
