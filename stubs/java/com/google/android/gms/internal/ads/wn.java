// Stand-in for the Google Mobile Ads SDK's native ad implementation (R8 names kept): loads a fixed test ad when the unit id is non-empty.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import p4.n2_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class wn extends NativeAd {
    public final String adUnitId;
    /** Icon; null when the ad has none. */
    public vn c;
    public String headline = "Test Ad";
    public String body = "This is a test native ad.";
    public String callToAction = "Open";
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public final n2_2 mediaContent = new n2_2();
    public boolean destroyed;

    public wn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers on the main looper: onNativeAdLoaded with a new ad for a non-empty unit id, otherwise
     * adListener.onAdFailedToLoad with a load error.
     */
    public static void load(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        // Answers without a network request, unlike the SDK, and every loaded ad carries the same
        // test headline, body and call to action.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else {
                listener.onNativeAdLoaded(new wn(adUnitId));
            }
        });
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public n2_2 getMediaContent() {
        return mediaContent;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public void destroy() {
        // Only sets a flag; the SDK's destroy releases the ad's resources.
        destroyed = true;
    }
}
