/*
 * Owns the home native ad from request to display. The constructor fetches the placement config,
 * then either posts an immediate failure or arms a timeout and calls load. A loaded ad arrives at
 * onNativeAdLoaded on this object, while MediationAdListener gets the same instance for retries.
 * showAd and onNativeAdLoaded share pendingHolder, so a screen that asks before the ad arrives
 * still gets it. cancelled, set by the timeout, decides whether a late ad is kept or destroyed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.wn;

import org.json.JSONObject;

import app.remote.AdConfig;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The home screen's native ad placement ("main_native_ads"): loads one native ad with the
 * "ad_try_to_show" retries (MediationAdListener mode 0) and a timeout, keeps it in nativeAd and
 * reports once to the listener. A disabled or empty placement reports "not loaded" at once.
 */
public final class AdsManager implements NativeAd.OnNativeAdLoadedListener {
    public static final String PLACEMENT = "main_native_ads";

    /** True when the placement is on, so a native ad is (being) loaded. */
    public boolean enabled;
    /** The loaded ad; null until it arrives. */
    public NativeAd nativeAd;
    /** Set when the request timed out or was cancelled; later answers are dropped. */
    public boolean cancelled;
    /** This request's copy of the placement config (JSONObject). */
    public Object config;
    public final Object host;
    public final Object handler;
    public final Context context;
    public final LoadResultListener listener;
    /** Where showAd was asked to show an ad that had not arrived yet. */
    private ViewGroup pendingHolder;

    public AdsManager(Activity activity, Context context, LoadResultListener listener) {
        this.host = activity;
        this.context = context;
        // A null listener becomes a no-op, so every later report can skip the null check.
        this.listener = listener != null ? listener : (loaded, ad) -> { };
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        JSONObject placement = AdConfig.placement(PLACEMENT);
        this.config = placement;
        this.enabled = placement != null;
        if (!enabled) {
            // Posted rather than called, so the answer never arrives while the constructor is
            // still running.
            handler.post(() -> this.listener.onResult(false, null));
            return;
        }
        // Ten seconds, unless the placement sets ad_timeout in milliseconds.
        handler.postDelayed(() -> {
            if (!cancelled) {
                cancelled = true;
                this.listener.onResult(false, null);
            }
        }, placement.optLong("ad_timeout", 10000L));
        load(this.listener);
    }

    /** Loads the placement's native ad once more. */
    public void load(LoadResultListener listener) {
        // Only valid while config is non-null, which holds once the constructor has passed its
        // enabled check.
        wn.load(context, ((JSONObject) config).optString("ad_token_key"), this, new MediationAdListener(this, 0, listener));
    }

    /**
     * Clears the pending timeout, and anything else this handler has queued, before checking
     * cancelled, so a successful load is not followed by a "not loaded" answer.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((Handler) handler).removeCallbacksAndMessages(null);
        if (cancelled) {
            // The ad came after the timeout had already answered "not loaded", so it is destroyed
            // instead of kept.
            ad.destroy();
            return;
        }
        nativeAd = ad;
        if (pendingHolder != null) {
            AdController.render(ad, pendingHolder);
            // Cleared after rendering, so that holder is filled only once.
            pendingHolder = null;
        }
        listener.onResult(true, (wn) ad);
    }

    /** Shows ad in holder; with no ad yet, the ad is shown there when it arrives. */
    public void showAd(NativeAd ad, ViewGroup holder) {
        if (ad != null) {
            AdController.render(ad, holder);
        } else if (enabled && !cancelled) {
            // Only the latest holder is remembered; an earlier one is overwritten. When the
            // placement is disabled or timed out no ad will come, so the holder is not kept.
            pendingHolder = holder;
        }
    }
}
