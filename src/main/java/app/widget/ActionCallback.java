/*
 * One LoadListener class serves two ad placements, chosen by kind, with target cast to the
 * matching fragment. Kinds other than 9 and 11 do nothing in either method.
 */
package app.widget;

import com.syrorix.app.MainActivity;

import app.ads.LoadListener;
import app.home.HomeFragment;
import app.home.PreConnectFragment;
import app.home.ServersFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Result of an interstitial placement. Kind 9 (HomeFragment, "main_open_servers_list"): closes the
 * wait dialog, opens the servers screen and shows the ad over it when one loaded. Kind 11
 * (PreConnectFragment, "main_after_connect"): closes the wait dialog and keeps the ad for the
 * screen's connect button; once that ad is closed, or when none loaded, the screen goes back.
 */
public final class ActionCallback implements LoadListener {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadResult(boolean loaded, InterstitialAd ad) {
        try {
            switch (kind) {
                case 9:
                    // A target of the wrong type or a detached fragment throws here, and the
                    // exception is swallowed below.
                    HomeFragment home = (HomeFragment) target;
                    home.adHelper.dismissDialog();
                    MainActivity activity = (MainActivity) home.requireActivity();
                    activity.showFragment(home, new ServersFragment(), "ServersFragment", false);
                    // The servers screen is opened first, so it is already underneath when the ad
                    // shows.
                    if (loaded && ad != null) ad.show(activity);
                    return;
                case 11:
                    PreConnectFragment preConnect = (PreConnectFragment) target;
                    preConnect.adHelper.dismissDialog();
                    // A failed load goes straight to retryLoad, which pops the screen.
                    if (loaded) preConnect.interstitialAd = ad;
                    else retryLoad();
                    return;
            }
        } catch (Exception ignored) {
            // The screen may be gone by the time the ad answers.
        }
    }

    @Override
    public void retryLoad() {
        // Only kind 11 leaves the screen here; for kind 9 the call is ignored.
        if (kind != 11) return;
        try {
            ((MainActivity) ((PreConnectFragment) target).requireActivity()).popFragment();
        } catch (Exception ignored) {
        }
    }
}
