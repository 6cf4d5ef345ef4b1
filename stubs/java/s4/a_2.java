// Stand-in for the Google Mobile Ads SDK's InterstitialAd (R8 names kept): loads when the unit id is non-empty; show reports shown, then dismissed.
package s4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import y9.k_2;

public class a_2 {
    public final String adUnitId;
    public k_2 callback;
    public boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper through the callback (b_2.answer). */
    public static void load(Context context, String adUnitId, b_2 loadCallback) {
        loadCallback.answer(adUnitId, a_2::new);
    }

    /** Sets the full-screen content callback. */
    public void b(k_2 fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    /** Shows the ad: shown and impression, then dismissed, each on the main looper. An ad shows once. */
    public void c(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> {
                if (callback != null) callback.w();
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            if (callback != null) {
                callback.y();
                callback.x();
            }
        });
        handler.post(() -> {
            if (callback != null) callback.v();
        });
    }

    /** The same as c(Activity). */
    public void show(Activity activity) {
        c(activity);
    }
}
