/*
 * Logs the outcome of consent and native-ad steps, one instance per kind. No method reads kind, so
 * every instance reacts the same way to whichever interface method is called.
 */
package app.callbacks;

import android.util.Log;

import app.ads.LoadResultListener;
import app.consent.ConsentError;
import app.consent.ConsentInfo;
import app.consent.FormPresenter;

import com.google.android.gms.internal.ads.wn;

/**
 * Answers MainActivity only logs, by kind: 0 consent info failed, 1 consent form failed to load,
 * 2 the preloaded home native ad (AdController; the home screen shows it from AdsManager),
 * 3 consent form closed.
 */
public final class StatusCallback implements ConsentInfo.OnUpdateFailureListener,
        FormPresenter.OnLoadFailureListener, FormPresenter.OnDismissedListener, LoadResultListener {
    public final int kind;

    public StatusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("Consent", "info update failed => " + error);
    }

    @Override
    public void onConsentFormLoadFailure(ConsentError error) {
        Log.w("Consent", "form load failed => " + error);
    }

    @Override
    public void onConsentFormDismissed(ConsentError error) {
        // A null error means a normal close, logged without a reason.
        Log.d("Consent", "form closed" + (error == null ? "" : " => " + error));
    }

    @Override
    public void onResult(boolean success, wn result) {
        // Only logs; showing the ad is left to AdsManager.
        Log.d("NativeAds", "home native ad " + (success ? "loaded" : "not loaded"));
    }
}
