// Stand-in for Google Play services' Preconditions (R8 names kept): m = checkMainThread.
package u7;

import android.os.Looper;

public class o0_2 {
    /** Throws IllegalStateException with message when not called on the main thread. */
    public static void m(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
