/*
 * Brings results from outside sources back into one HomeFragment: an activity result reported as a
 * permission outcome, an ad load result and a connection result, plus a helper that posts a
 * timer-text update to the UI thread. The handlers read and set the owner's fields, and the
 * activity-result and connection handlers drop any exception.
 */
package app.home;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.syrorix.app.MainActivity;
import app.ads.LoadResultListener;
import app.core.AppState;
import com.syrorix.app.interfaces.ConnectionListener;
import com.farannvp.masterpro.org.R;
import com.google.android.gms.internal.ads.wn;

import java.util.Objects;

public final class HomeCallbacks implements ActivityResultCallback, ConnectionListener, LoadResultListener {
    public final int action;
    public final HomeFragment owner;

    public HomeCallbacks(HomeFragment homeFragment, int action) {
        this.action = action;
        this.owner = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        HomeFragment owner = this.owner;
        owner.getClass();
        try {
            // Any code other than RESULT_OK, including a cancel, is reported as not
            // granted. The button state then returns to 100 either way, unless something above
            // throws, since exceptions are dropped.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Toast.makeText(owner.requireContext(), owner.getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.requireContext(), owner.getResources().getString(R.string.permission_not_granted), Toast.LENGTH_LONG).show();
            }
            owner.setButtonState(100);
        }
        catch (Exception unused) {
        }
    }

    /**
     * Either branch posts a UiTask that copies AppState.timerText into owner.timerEndView: action
     * 2 posts task 9, any other action task 8. runOnUiThread moves the view change onto the main
     * thread.
     */
    public final void refreshTimerText() {
        int action = this.action;
        HomeFragment owner = this.owner;
        switch (action) {
            case 2:
                owner.requireActivity().runOnUiThread(new UiTask(owner, 9));
                return;
            default:
                owner.requireActivity().runOnUiThread(new UiTask(owner, 8));
                return;
        }
    }

    @Override // app.ads.LoadResultListener
    public final void onResult(boolean loaded, wn ad) {
        HomeFragment owner = this.owner;
        owner.getClass();
        // A failed load leaves fh_native_ads_holder untouched; only a loaded ad is handed to
        // MainActivity.connector.
        if (loaded) {
            MainActivity.connector.showNativeAd(ad, (FrameLayout) owner.rootView.findViewById(R.id.fh_native_ads_holder));
        }
    }

    public final void onConnectionResult(String serverId) {
        HomeFragment owner = this.owner;
        owner.getClass();
        try {
            if (!owner.fallbackEnabled) {
                // contains is a substring test, so an id such as "de-12" takes the switchServer
                // branch just like "-1"; a null id counts as a normal result.
                if (serverId == null || !serverId.contains("-1")) {
                    // Only the exact string "true" in AppState.adsRemoved skips initAds;
                    // Objects.equals lets a null value through as not removed.
                    if (!Objects.equals(AppState.adsRemoved, "true")) {
                        owner.initAds();
                    }
                    owner.setButtonState(101);
                } else {
                    owner.clearNativeAds();
                    owner.switchServer();
                }
            }
            // These flags are set even when fallbackEnabled skipped the branch above, but not when
            // an exception came first.
            owner.startPending = false;
            owner.connected = true;
        }
        catch (Exception unused) {
        }
    }
}
