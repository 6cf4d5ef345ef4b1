// Stand-in for the Google Mobile Ads SDK's NativeAd: the loaded native ad's assets.
package com.google.android.gms.ads.nativead;

import p4.n2_2;

/**
 * Has no getIcon or getImages, unlike the SDK's NativeAd.
 */
public abstract class NativeAd {
    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract n2_2 getMediaContent();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract void destroy();
}
