// Stand-in for the Google Mobile Ads SDK's IVideoLifecycleCallbacks wrapper (R8 names kept).
package p4;

import com.google.android.gms.internal.ads.cb0;

public class y2_2 {
    /** The wrapped callbacks (may be null). */
    public final cb0 a;

    public y2_2(cb0 callbacks) {
        this.a = callbacks;
    }
}
