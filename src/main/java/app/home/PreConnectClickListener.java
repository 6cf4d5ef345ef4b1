package app.home;

import android.view.View;

import app.config.ServerConfig;

import com.google.android.gms.internal.measurement.ConfirmDialog;

public class PreConnectClickListener implements View.OnClickListener {
    public final int action;
    public final PreConnectFragment owner;

    public PreConnectClickListener(PreConnectFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Action 0 (close) passes ApplicationStartRunnable 0 to ConfirmDialog and clears both ad flags. Any
        // other action shows the full-screen ad if one is loaded and marks ads visible.
        switch (action) {
            case 0:
                new ConfirmDialog(
                        owner.requireActivity(),
                        new ApplicationStartRunnable(owner, 0)
                );
                ServerConfig.adsAllowed = false;
                ServerConfig.adsVisible = false;
                break;
            default:
                if (owner.interstitialAd != null)
                    owner.interstitialAd.show(owner.requireActivity());

                ServerConfig.adsVisible = true;
                break;
        }
    }
}
