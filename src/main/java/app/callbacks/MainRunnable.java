/*
 * Runs one of two delayed start steps for MainActivity, picked by kind.
 */
package app.callbacks;

import app.config.ServerConfig;
import app.country.CountryCallback;
import app.heartbeat.AdOverlayHelper;
import app.service.ServiceHelper;
import app.settings.AppFlags;

import com.syrorix.app.MainActivity;

/**
 * MainActivity's delayed steps: kind 0 (200 ms after start) shows "loading" while the backend has
 * not answered; kind 1 (after the start-up ad, MainActivity.postDelayedCheck) counts leaving the
 * app again and runs the blocked-countries check.
 */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ServiceHelper.showLoading(activity);
            return;
        }
        // Cleared first, so the leave-app counting resumes even when the country check is skipped.
        AppFlags.ignoreLeaveHint = false;
        if (ServerConfig.settings != null && !activity.isFinishing()) {
            // The CountryCallback has no next step, so this check can only show the
            // blocked-countries dialog. It is skipped when the settings have not arrived or the
            // activity is closing.
            new AdOverlayHelper(activity, ServerConfig.settings, new CountryCallback(null));
        }
    }
}
