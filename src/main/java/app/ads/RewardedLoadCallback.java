/*
 * Drives a rewarded ad load for an ApiRequestState. A failure decrements the config's
 * ad_try_to_show and reloads with the same handler until the count reaches zero, then reports
 * false. A success attaches a kind-1 FullScreenCallback to the ad and reports true. Each report
 * first clears the state's pending handler messages, and a cancelled state receives no report.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.yq;

import org.json.JSONObject;

import app.rewarded.RewardedResultHandler;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedLoadCallback extends AdLoadCallback {
    public final ApiRequestState state;
    public final RewardedResultHandler listener;

    public RewardedLoadCallback(ApiRequestState type, RewardedResultHandler callback) {
        this.state = type;
        this.listener = callback;
    }

    // Load failed: retry while "ad_try_to_show" attempts remain, otherwise report failure.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        RewardedResultHandler resultCallback = this.listener;
        // The error is logged before the cancelled check, so dropped failures still appear in the
        // log.
        Log.d("TAG", error.toString());
        ApiRequestState type = this.state;
        if (type.cancelled) {
            return;
        }
        // A missing or non-integer ad_try_to_show throws into the outer catch, which reports
        // failure without any retry.
        try {
            JSONObject config = (JSONObject) type.config;
            int triesLeft = config.getInt("ad_try_to_show");
            if (triesLeft > 0) {
                ((JSONObject) type.config).put("ad_try_to_show", config.getInt("ad_try_to_show") - 1);
                type.load(resultCallback);
                return;
            }
            try {
                JSONObject currentConfig = (JSONObject) type.config;
                currentConfig.getString("ad_token_key");
            } catch (Exception e) {
            }
            ((Handler) type.handler).removeCallbacksAndMessages(null);
            ((RewardedResultHandler) resultCallback).handleResult(false, null);
        } catch (Exception e) {
            ((Handler) type.handler).removeCallbacksAndMessages(null);
            ((RewardedResultHandler) resultCallback).handleResult(false, null);
        }
    }

    // Load succeeded: attach the fullscreen callback and hand the ad over.
    @Override
    public final void onAdLoaded(Object response) {
        yq ad = (yq) response;
        // Clearing comes before the cancelled test here, whereas the failure path returns first
        // when cancelled and leaves pending messages in place.
        ApiRequestState type = this.state;
        ((Handler) type.handler).removeCallbacksAndMessages(null);
        if (type.cancelled) {
            return;
        }
        // With kind 1, the callback only logs and touches the listener on dismissal or show
        // failure; it never triggers a reload.
        FullScreenCallback fullScreenCallback = new FullScreenCallback(1, this);
        ad.c.r = fullScreenCallback;
        ((RewardedResultHandler) this.listener).handleResult(true, ad);
    }
}
