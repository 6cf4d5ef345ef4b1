/*
 * Reuses InterstitialCallback.extendConnectionTime for the rewarded path and keeps its own
 * extended flag, so a no-ad result and a reward cannot both extend. The callback passes itself to
 * ad.show as the reward listener.
 */
package com.syrorix.app.reward;

import android.app.Activity;

import com.google.android.gms.internal.ads.yq;
import com.syrorix.app.interstitial.InterstitialCallback;

import app.dialogs.ConnectionTimeDialog;
import app.home.HomeCallbacks;
import app.rewarded.RewardedResultHandler;
import app.widget.CompositeHolder;

/**
 * The rewarded half of the connection-time offer (ShowAdClickListener): closes the progress
 * dialog and shows the rewarded ad; the reward extends the connection time. Without an ad the time
 * is extended at once.
 */
public final class RewardCallback implements RewardedResultHandler, yq.RewardListener {
    public final ConnectionTimeDialog dialog;
    public final CompositeHolder holder;
    public final Activity activity;
    public final HomeCallbacks callbacks;
    public boolean extended;

    public RewardCallback(ConnectionTimeDialog dialog, CompositeHolder holder, Activity activity, HomeCallbacks callbacks) {
        this.dialog = dialog;
        this.holder = holder;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void handleResult(boolean loaded, yq ad) {
        if (holder != null) {
            holder.dismissDialog();
        }
        if (loaded && ad != null) {
            // This path returns without extending; the extension comes from onUserEarnedReward.
            ad.show(activity, this);
            return;
        }
        extendTime();
    }

    @Override
    public void onUserEarnedReward(String type, int amount) {
        extendTime();
    }

    public void extendTime() {
        if (extended) {
            return;
        }
        extended = true;
        InterstitialCallback.extendConnectionTime(callbacks);
    }
}
