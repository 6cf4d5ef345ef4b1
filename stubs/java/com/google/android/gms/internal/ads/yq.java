// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (R8 names kept): loads when the unit id is non-empty; show reports shown, hands the reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public class yq {
    /** Holds the full-screen content callback in r. */
    public static final class Callbacks {
        public FullScreenContentCallback r;
    }

    /** Receives the reward. */
    public interface RewardListener {
        void onUserEarnedReward(String type, int amount);
    }

    public final String adUnitId;
    public final Callbacks c = new Callbacks();
    /**
     * A fixed reward; the SDK takes the type and amount from the ad unit's settings.
     */
    public String rewardType = "coins";
    public int rewardAmount = 1;
    public boolean shown;

    public yq(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper through the callback (AdLoadCallback.answer). */
    public static void load(Context context, String adUnitId, AdLoadCallback loadCallback) {
        loadCallback.answer(adUnitId, yq::new);
    }

    /** Shows the ad once, on the main looper: shown and impression, the reward, then dismissed. */
    public void show(Activity activity, RewardListener rewardListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> {
                if (c.r != null) c.r.onAdFailedToShowFullScreenContent();
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            if (c.r != null) {
                c.r.onAdShowedFullScreenContent();
                c.r.onAdImpression();
            }
            if (rewardListener != null) rewardListener.onUserEarnedReward(rewardType, rewardAmount);
        });
        // Dismissed right after showing; the SDK waits for the user to close the ad.
        handler.post(() -> {
            if (c.r != null) c.r.onAdDismissedFullScreenContent();
        });
    }
}
