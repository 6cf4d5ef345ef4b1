/*
 * Contract for reporting an interstitial load result and asking for a reload.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface LoadListener {
    void onLoadResult(boolean loaded, InterstitialAd ad);

    void retryLoad();
}
