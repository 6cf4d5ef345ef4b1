/*
 * Carries MainActivity through its start sequence, one instance per step, with mode picking which
 * interface method matters. The consent steps chain: a successful info update loads the form, and
 * a loaded form is shown with a StatusCallback that logs its dismissal. run starts the services
 * before showing the home screen.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.consent.ConsentInfo;
import app.consent.FormPresenter;
import app.home.HomeFragment;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.MainActivity;

/**
 * MainActivity's start callbacks, by mode: 0 consent info updated (load the form), 4 consent form
 * loaded (show it); 1, 2 and 3 run once the backend has answered (ServiceHelper): start the
 * services and show the home screen; 1 (opened from the notification's disconnect button) then
 * asks to disconnect.
 */
public final class MainCallback implements Runnable, ConsentInfo.OnUpdateSuccessListener,
        FormPresenter.OnLoadSuccessListener {
    public final MainActivity activity;
    public final int mode;

    public MainCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        MainActivity.initServices(activity);
        // Passes null as the current screen and true as the last argument, unlike the forward
        // moves elsewhere that pass their fragment and false.
        activity.showFragment(null, new HomeFragment(), "HomeFragment", true);
        // The tap is posted so it runs after this step returns, when the home screen's views can
        // exist. If the button is not found, or the tunnel is not in V2RAY_CONNECTED, nothing
        // happens.
        if (mode == 1) {
            // The same as tapping the connected button: the disconnect question.
            new Handler(Looper.getMainLooper()).post(() -> {
                View button = activity.findViewById(R.id.fh_iv_connection);
                if (button != null && ServiceConfig.state == ConnectionState.V2RAY_CONNECTED) {
                    button.performClick();
                }
            });
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        try {
            activity.loadForm();
        } catch (Exception e) {
            Log.e("Consent", "form not loaded => " + e);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(FormPresenter form) {
        form.show(activity, new StatusCallback(3));
    }
}
