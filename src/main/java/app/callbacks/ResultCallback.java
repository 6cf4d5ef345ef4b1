/*
 * Implements LoadListener for both roles, but only the HomeFragment constructor sets owner, so the
 * terms-dialog instance ignores every ad answer. For kind 1, the answer ends the progress dialog
 * opened while the ad loaded, and a real ad moves on to PreConnectFragment.
 */
package app.callbacks;

import android.app.Dialog;

import app.ads.LoadListener;
import app.home.HomeFragment;
import app.home.PreConnectFragment;

import com.syrorix.app.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Two roles by kind. Kind 0, (0, 0): holds the first-launch terms dialog, which ActionClickListener
 * kind 1 closes on accept. Kind 1, (HomeFragment): the "main_after_connect" interstitial
 * listener of initAds; it closes the fragment's progress dialog and, when an ad loaded, opens the
 * after-connect screen, whose button shows that placement's ad.
 */
public final class ResultCallback implements LoadListener {
    public final int kind;
    public final int flags;
    public final HomeFragment owner;
    public Dialog dialog;

    public ResultCallback(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
        this.owner = null;
    }

    public ResultCallback(HomeFragment owner) {
        this.kind = 1;
        this.flags = 0;
        this.owner = owner;
    }

    @Override
    public void onLoadResult(boolean loaded, InterstitialAd ad) {
        if (owner == null) {
            // Terms-dialog instances have no fragment and nothing to do with ads.
            return;
        }
        // The fragment may have left the screen while the ad loaded; then nothing is shown.
        try {
            owner.adHelper.dismissDialog();
            // Both conditions must hold: a load reported as a success but with a null ad does not
            // open the screen.
            if (loaded && ad != null) {
                ((MainActivity) owner.requireActivity())
                        .showFragment(owner, new PreConnectFragment(), "PreConnectFragment", false);
            }
        } catch (Exception ignored) {
        }
    }

    /** The ad closed or failed to show: nothing more to do after connecting. */
    @Override
    public void retryLoad() {
    }
}
