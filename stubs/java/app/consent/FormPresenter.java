// Stand-in for the UMP consent SDK's consent form: loads only when a form config exists, which the stand-in never has.
package app.consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FormPresenter {
    /** Receives the loaded form. */
    public interface OnLoadSuccessListener {
        void onConsentFormLoadSuccess(FormPresenter form);
    }

    /** Receives a failed form load. */
    public interface OnLoadFailureListener {
        void onConsentFormLoadFailure(ConsentError error);
    }

    /** Told when the shown form closes; error is null on a normal close. */
    public interface OnDismissedListener {
        void onConsentFormDismissed(ConsentError error);
    }

    public final FormConfig config;

    public FormPresenter(FormConfig config) {
        this.config = config;
    }

    /** Answers on the main looper. */
    public void load(OnLoadSuccessListener success, OnLoadFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                failure.onConsentFormLoadFailure(new ConsentError("No available form can be built.", 3).toError());
            } else {
                success.onConsentFormLoadSuccess(this);
            }
        });
    }

    /** Shows the form; it closes at once. */
    public void show(Activity activity, OnDismissedListener listener) {
        // Nothing is displayed and the activity is ignored; the listener gets a null error on the
        // next main-looper turn.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
