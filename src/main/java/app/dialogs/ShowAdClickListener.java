/*
 * Handles the action button of ConnectionTimeDialog. It picks either a rewarded or an interstitial
 * ad load and hands the dialog and a CompositeHolder to the chosen callback. It then dismisses the
 * dialog and shows the holder's dialog. The choice flips a stored preference on every click, so
 * consecutive clicks alternate between the two kinds, even when they come from different dialogs.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.emoji2.text.InterstitialLoader;
import androidx.fragment.app.FragmentActivity;

import app.ads.ApiRequestState;
import app.home.HomeCallbacks;
import com.syrorix.app.interstitial.InterstitialCallback;
import app.settings.Prefs;
import com.syrorix.app.reward.RewardCallback;
import app.widget.CompositeHolder;

public final class ShowAdClickListener implements View.OnClickListener {
    public final HomeCallbacks callback;
    public final Activity activity;
    public final ConnectionTimeDialog dialog;

    public ShowAdClickListener(ConnectionTimeDialog connectionTimeDialog, FragmentActivity fragmentActivity, HomeCallbacks homeCallbacks) {
        this.dialog = connectionTimeDialog;
        this.activity = fragmentActivity;
        this.callback = homeCallbacks;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        ConnectionTimeDialog connectionTimeDialog = this.dialog;
        CompositeHolder compositeHolder = new CompositeHolder(activity, 16);
        // Alternates between a rewarded ad and an interstitial ad on each click
        if (Prefs.getString("shouldShowRewarded", "true").equals("true")) {
            Prefs.putString("shouldShowRewarded", "false");
            new ApiRequestState(activity, new RewardCallback(connectionTimeDialog, compositeHolder, activity, this.callback));
        } else {
            Prefs.putString("shouldShowRewarded", "true");
            InterstitialCallback interstitialCallback = new InterstitialCallback();
            interstitialCallback.dialog = connectionTimeDialog;
            interstitialCallback.holder = compositeHolder;
            interstitialCallback.activity = activity;
            interstitialCallback.callbacks = this.callback;
            new InterstitialLoader(activity, activity, "main_after_connect", false, interstitialCallback);
        }
        // The holder's dialog is shown right after the load is started, without waiting for the
        // load to complete.
        connectionTimeDialog.dialog.dismiss();
        compositeHolder.showDialog();
    }
}
