/*
 * Holds two unrelated sets of state, chosen by the constructor. The activity constructor drives a
 * rewarded-ad request: a placement lookup, then either a posted failure or a main-thread timeout
 * plus the first load, with RewardedLoadCallback receiving this object so it can read cancelled
 * and call load again. The three-argument constructor fills only queued, cache, target and
 * internal and leaves the ad fields null, so load must not be called on such an instance.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.yq;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.remote.AdConfig;
import app.rewarded.RewardedResultHandler;

/**
 * Two roles under one name.
 * Rewarded placement ("main_rewarded_ads"): the constructor reads the placement's config, starts
 * the timeout and the first load; the answer, after the "ad_try_to_show" retries
 * (RewardedLoadCallback), goes to the handler once. A disabled or empty placement answers "not
 * loaded" without loading.
 * Crash-report keys map: queued (the pending write), cache (the marked keys), target, internal;
 * HeartbeatTask (kind 2 and up) flushes it.
 */
public final class ApiRequestState {
    public static final String PLACEMENT = "main_rewarded_ads";

    /** Set when the request timed out or was cancelled; later answers are dropped. */
    public boolean cancelled;
    /** This request's copy of the placement config (JSONObject), or null when disabled. */
    public Object config;
    public Object handler;
    public Activity activity;

    public Object queued;
    public Object cache;
    public Object target;
    public boolean internal;

    public ApiRequestState(Activity activity, RewardedResultHandler callback) {
        this.activity = activity;
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        JSONObject placement = AdConfig.placement(PLACEMENT);
        this.config = placement;
        if (placement == null) {
            // Posted on the main looper, so the handler always gets its answer after the
            // constructor has returned.
            handler.post(() -> callback.handleResult(false, null));
            return;
        }
        // Ten seconds, unless ad_timeout gives another value in milliseconds.
        handler.postDelayed(() -> {
            if (!cancelled) {
                cancelled = true;
                callback.handleResult(false, null);
            }
        }, placement.optLong("ad_timeout", 10000L));
        load(callback);
    }

    /** The keys-map role: keys is the ResultCache that HeartbeatTask snapshots while marked. */
    public ApiRequestState(Object target, Object keys, boolean internal) {
        this.target = target;
        this.internal = internal;
        // Starts empty: no write is pending yet.
        this.queued = new AtomicReference<Object>();
        // Starts unmarked, holding the given keys.
        this.cache = new AtomicMarkableReference<Object>(keys, false);
    }

    /** Loads the placement's rewarded ad once more. */
    public void load(RewardedResultHandler callback) {
        // Loads through activity rather than a plain Context, so this needs the activity
        // constructor.
        yq.load(activity, ((JSONObject) config).optString("ad_token_key"), new RewardedLoadCallback(this, callback));
    }
}
