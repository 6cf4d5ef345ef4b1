// Stand-in for the ads SDK's runtime singleton: its error reporter logs each report.
package app.adsruntime;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public synchronized void report(String where, Throwable error) {
            Log.w("AdsRuntime", where, error);
        }
    }
}
