/*
 * Routes fullscreen ad events to one of three owners chosen by kind: 0 for a
 * FullScreenAdLoadCallback, 1 for a RewardedLoadCallback, and any other value for a HomeFragment.
 * Each load callback creates its instance in onAdLoaded and passes itself as the target, so the
 * target's type must match kind or the casts throw ClassCastException. Only dismissal and show
 * failure act: kind 0 asks the load listener to reload, and the fragment case posts a
 * ResetConnectionTask to the UI thread.
 */
package app.ads;

import android.util.Log;

import org.json.JSONObject;


import app.home.HomeFragment;
import app.home.ResetConnectionTask;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public FullScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Ad was clicked.
    @Override
    public final void onAdClicked() {
        // Only kinds 0 and 1 react to a click; any other kind returns at once.
        switch (this.kind) {
            case 0:
                // The config and host reads are wrapped so that a missing "ad_token_key" or a
                // config that is not a JSONObject is swallowed and does not escape the SDK
                // callback.
                try {
                    FullScreenAdLoadCallback adLoadCallback = (FullScreenAdLoadCallback) this.target;
                    JSONObject config = (JSONObject) adLoadCallback.loadState.config;
                    config.getString("ad_token_key");
                    Object loadTarget = adLoadCallback.loadState.host;
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                Log.d("TAG", "Ad was clicked.");
                return;
            default:
                return;
        }
    }

    // Ad dismissed its fullscreen content.
    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The retryLoad call comes after this try block, so it is still reached when
                // reading the config throws.
                try {
                    FullScreenAdLoadCallback adLoadCallback = (FullScreenAdLoadCallback) target;
                    JSONObject config = (JSONObject) adLoadCallback.loadState.config;
                    config.getString("ad_token_key");
                    Object loadTarget = adLoadCallback.loadState.host;
                } catch (Exception e) {
                }
                ((FullScreenAdLoadCallback) target).listener.retryLoad();
                return;
            case 1:
                Log.d("TAG", "Ad dismissed fullscreen content.");
                ((RewardedLoadCallback) target).listener.getClass();
                return;
            // requireActivity throws IllegalStateException if the fragment is no longer attached;
            // the task receives this callback and 1, while the show-failure path passes 0.
            default:
                ((HomeFragment) target).requireActivity().runOnUiThread(new ResetConnectionTask(this, 1));
                return;
        }
    }

    // Ad failed to show its fullscreen content.
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 skips the guarded config read done on dismissal and goes straight to
            // retryLoad.
            case 0:
                ((FullScreenAdLoadCallback) target).listener.retryLoad();
                return;
            case 1:
                Log.e("TAG", "Ad failed to show fullscreen content.");
                ((RewardedLoadCallback) target).listener.getClass();
                return;
            // Same UI-thread reset as on dismissal, but with 0 as the task's second argument.
            default:
                ((HomeFragment) target).requireActivity().runOnUiThread(new ResetConnectionTask(this, 0));
                return;
        }
    }

    // Ad recorded an impression.
    @Override
    public final void onAdImpression() {
        // Only kind 1 reacts, and it logs under "RewardedInters_ads" rather than the "TAG" used
        // for clicks and dismissals.
        switch (this.kind) {
            case 1:
                Log.d("RewardedInters_ads", "Ad recorded an impression.");
                return;
            default:
                return;
        }
    }

    // Ad showed its fullscreen content.
    @Override
    public final void onAdShowedFullScreenContent() {
        // Mirrors onAdClicked: kind 0 only does the guarded config read, kind 1 logs, and other
        // kinds do nothing.
        switch (this.kind) {
            case 0:
                try {
                    FullScreenAdLoadCallback adLoadCallback = (FullScreenAdLoadCallback) this.target;
                    JSONObject config = (JSONObject) adLoadCallback.loadState.config;
                    config.getString("ad_token_key");
                    Object loadTarget = adLoadCallback.loadState.host;
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                Log.d("RewardedInters_ads", "Ad showed fullscreen content.");
                return;
            default:
                return;
        }
    }
}
