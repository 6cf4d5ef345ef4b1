/*
 * Single-method callback for a rewarded placement's outcome.
 */
package app.rewarded;

import com.google.android.gms.internal.ads.yq;

/** Receives a rewarded placement's single answer; ad is null when loaded is false. */
public interface RewardedResultHandler {
    void handleResult(boolean loaded, yq ad);
}
