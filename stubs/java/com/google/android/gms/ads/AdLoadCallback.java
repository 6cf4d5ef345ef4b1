// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: one answer per load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;


import java.util.function.Function;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdLoadCallback {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The load succeeded; ad is the loaded ad. */
    public void onAdLoaded(Object ad) {
    }

    /** Answers on the main looper: the ad made for a non-empty unit id, a load error otherwise. */
    public final void answer(String adUnitId, Function<String, Object> ad) {
        // Unlike the SDK's network load, this stub only checks that the unit id is non-empty.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else {
                onAdLoaded(ad.apply(adUnitId));
            }
        });
    }
}
