// Stand-in for the UMP consent SDK's main-thread utility: a Handler on the main looper.
package app.consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
