// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (R8 names kept): one answer per load.
package s4;

import android.os.Handler;
import android.os.Looper;

import i4.j_2;

import java.util.function.Function;

public abstract class b_2 {
    /** The load failed. */
    public void C(j_2 error) {
    }

    /** The load succeeded; ad is the loaded ad. */
    public void D(Object ad) {
    }

    /** Answers on the main looper: the ad made for a non-empty unit id, a load error otherwise. */
    public final void answer(String adUnitId, Function<String, Object> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                C(new j_2(1, "Invalid request: the ad unit id is empty."));
            } else {
                D(ad.apply(adUnitId));
            }
        });
    }
}
