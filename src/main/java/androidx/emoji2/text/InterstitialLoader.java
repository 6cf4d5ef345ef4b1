/*
 * Loads one full-screen interstitial for a named placement and reports the outcome once to a
 * LoadListener. The constructor does all the work: it fetches the placement's JSON, then either
 * posts an immediate "not loaded" answer or arms a main-thread timeout and issues the first load.
 * FullScreenAdLoadCallback receives the loader itself, so cancelled is the state shared between
 * the timeout and the load answers. load can be called again for a retry while config is set.
 */
package androidx.emoji2.text;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.ads.FullScreenAdLoadCallback;
import app.ads.LoadListener;
import app.remote.AdConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's interstitial placement loader (the optimiser moved it into this package). The
 * constructor reads the placement's config, starts the timeout and the first load; the answer,
 * after the "ad_try_to_show" retries, goes to the listener once. A disabled or empty placement
 * answers "not loaded" without loading.
 */
public final class InterstitialLoader {
    /** Set when the request timed out or was cancelled; later answers are dropped. */
    public boolean cancelled;
    /** The host activity. */
    public final Object host;
    /** This request's copy of the placement config (JSONObject), or null when disabled. */
    public final Object config;
    /** Handler of the timeout. */
    public final Object handler;
    public final Context context;
    public final String placementKey;
    /** True for the splash placement, which waits less by default. */
    public final boolean splash;

    public InterstitialLoader(Context context, Activity activity, String placementKey, boolean splash, LoadListener listener) {
        this.context = context;
        this.host = activity;
        this.placementKey = placementKey;
        this.splash = splash;
        // Bound to the main looper, so both the posted answer and the timeout run on the UI
        // thread, whichever thread builds the loader.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        JSONObject config = AdConfig.placement(placementKey);
        this.config = config;
        if (config == null) {
            // Posted, so a caller that shows its progress dialog right after this still sees it closed.
            handler.post(() -> listener.onLoadResult(false, null));
            return;
        }
        // The wait is ad_timeout in milliseconds. With no such key, a splash placement waits 5000
        // and any other 10000, so a splash config lacking ad_timeout gives up after 5 seconds.
        handler.postDelayed(() -> {
            if (!cancelled) {
                cancelled = true;
                listener.onLoadResult(false, null);
            }
        }, config.optLong("ad_timeout", splash ? 5000L : 10000L));
        load(listener);
    }

    /** Loads the placement's ad once more. */
    public void load(LoadListener listener) {
        // Precondition: config is non-null, since the cast result is dereferenced. The constructor
        // only reaches this after its null check.
        InterstitialAd.load(context, ((JSONObject) config).optString("ad_token_key"), new FullScreenAdLoadCallback(this, listener));
    }
}
