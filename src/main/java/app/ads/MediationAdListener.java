/*
 * Adapts AdListener events by mode: the constructors fix the mode, and every event method switches
 * on it and casts the stored objects to the types that mode expects. Click, close, impression and
 * open events act only in mode 1, where each call reaches a method on the mediation listener's s
 * object and catches RemoteException. Load failures are handled in every mode, while onAdLoaded
 * does nothing in any mode.
 */
package app.ads;

import android.os.Handler;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.zh;

import org.json.JSONObject;

import t4.l_2;

import u7.o0_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

/**
 * Ad listener with three modes. Mode 0 runs an AdsManager retry loop and reports to a
 * LoadResultListener. Mode 1 forwards events to a mediation listener. Other values report load
 * failures to a vd0 adapter, with listenerTarget as the string argument.
 */
public final class MediationAdListener extends AdListener {
    /**
     * Chooses the branch each event takes and never changes after construction.
     */
    public final int mode;
    public final Object listenerTarget;
    public final Object adapter;

    /**
     * The fields are crossed here: the l_2 listener goes into adapter and the view adapter into
     * listenerTarget, which mode 1 never reads.
     */
    public MediationAdListener(AbstractAdViewAdapter abstractAdViewAdapter, l_2 listener) {
        this.mode = 1;
        this.listenerTarget = abstractAdViewAdapter;
        this.adapter = listener;
    }

    /**
     * For mode 0, adapter must be an AdsManager and listenerTarget a LoadResultListener. For
     * other modes except 1, adapter must be a vd0 and listenerTarget a String.
     */
    public MediationAdListener(Object adLoader, int mode, Object nativeAdListener) {
        this.mode = mode;
        this.adapter = adLoader;
        this.listenerTarget = nativeAdListener;
    }

    // Ad clicked.
    @Override
    public final void onAdClicked() {

        // There is no default branch, so modes other than 1 ignore clicks.
        switch (mode) {
            case 1:
                nw mediationListener = (nw) ((l_2) adapter);
                mediationListener.getClass();
                o0_2.m("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 adMapper = (com.google.ads.mediation.a_2) mediationListener.t;
                // When u is set, the click is forwarded without further checks; otherwise the
                // mapper must exist and have n set, or the method returns before reaching s.
                if (((zh) mediationListener.u) == null) {
                    if (adMapper == null) {
                        vs.i("#007 Could not call remote method.", null);
                        return;
                    } else if (!adMapper.n) {
                        vs.b("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }
                vs.b("Adapter called onAdClicked.");
                // A RemoteException from s is caught and passed to vs.i instead of being thrown
                // back into the ads SDK.
                try {
                    ((gm) mediationListener.s).s();
                    return;
                } catch (RemoteException e) {
                    vs.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    // Ad closed.
    @Override
    public final void onAdClosed() {

        // Unlike clicks and impressions, closing is not gated by u or the mapper flags.
        switch (mode) {
            case 1:
                nw mediationListener = (nw) ((l_2) adapter);
                mediationListener.getClass();
                o0_2.m("#008 Must be called on the main UI thread.");
                vs.b("Adapter called onAdClosed.");
                try {
                    ((gm) mediationListener.s).o();
                    return;
                } catch (RemoteException e) {
                    vs.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    // Ad failed to load.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {

        switch (mode) {
            // Example: with ad_try_to_show at 2, the first two failures write 1 and then 0 and
            // reload each time; the third failure finds 0 and reports false, so at most three
            // loads run.
            case 0:
                AdsManager request = (AdsManager) adapter;
                // A cancelled request drops the failure without clearing the handler or notifying
                // the listener.
                if (request.cancelled) {
                    return;
                }
                // A missing or non-integer ad_try_to_show, or an exception from the reload, lands
                // in the outer catch, which clears pending handler messages and reports failure.
                try {
                    JSONObject config = (JSONObject) ((AdsManager) adapter).config;
                    int triesLeft = config.getInt("ad_try_to_show");
                    // The decremented count is written back into the shared config, so the next
                    // attempt sees the lower value.
                    if (triesLeft > 0) {
                        ((JSONObject) ((AdsManager) adapter).config).put("ad_try_to_show", config.getInt("ad_try_to_show") - 1);
                        ((AdsManager) adapter).load((LoadResultListener) listenerTarget);
                        return;
                    }
                    // These reads have their own catch, so a missing token key here still leads to
                    // the failure report below.
                    try {
                        Object host = ((AdsManager) adapter).host;
                        ((JSONObject) ((AdsManager) adapter).config).getString("ad_token_key");
                    } catch (Exception e) {
                    }
                    ((Handler) ((AdsManager) adapter).handler).removeCallbacksAndMessages(null);
                    ((LoadResultListener) listenerTarget).onResult(false, null);
                    return;
                } catch (Exception e) {
                    ((Handler) request.handler).removeCallbacksAndMessages(null);
                    ((LoadResultListener) listenerTarget).onResult(false, null);
                    return;
                }
            // Mode 1 hands the error object straight to the mediation listener's i method.
            case 1:
                nw mediationListener = (nw) ((l_2) adapter);
                mediationListener.i(error);
                return;
            // Other modes convert the error with vd0.Z3 and pass it to a4 together with
            // listenerTarget, which must be a String here or the cast throws.
            default:
                ((vd0) adapter).a4(vd0.Z3(error), (String) listenerTarget);
                return;
        }
    }

    // Ad impression.
    @Override
    public final void onAdImpression() {

        // Same gating as onAdClicked, but the mapper's m flag is checked instead of n.
        switch (mode) {
            case 1:
                nw mediationListener = (nw) ((l_2) adapter);
                mediationListener.getClass();
                o0_2.m("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 adMapper = (com.google.ads.mediation.a_2) mediationListener.t;
                if (((zh) mediationListener.u) == null) {
                    if (adMapper == null) {
                        vs.i("#007 Could not call remote method.", null);
                        return;
                    } else if (!adMapper.m) {
                        vs.b("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }
                vs.b("Adapter called onAdImpression.");
                try {
                    ((gm) mediationListener.s).p();
                    return;
                } catch (RemoteException e) {
                    vs.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    /**
     * Load success is ignored in every mode, so in mode 0 this listener only reports failures to
     * its LoadResultListener.
     */
    @Override
    public final void onAdLoaded() {}

    // Ad opened.
    @Override
    public final void onAdOpened() {

        // Same path as onAdClosed, ending in s.N3() instead of s.o().
        switch (mode) {
            case 1:
                nw mediationListener = (nw) ((l_2) adapter);
                mediationListener.getClass();
                o0_2.m("#008 Must be called on the main UI thread.");
                vs.b("Adapter called onAdOpened.");
                try {
                    ((gm) mediationListener.s).N3();
                    return;
                } catch (RemoteException e) {
                    vs.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
