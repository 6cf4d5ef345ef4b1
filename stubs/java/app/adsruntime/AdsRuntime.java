// Stand-in for the ads SDK's runtime singleton: its error reporter logs and keeps each report.
package app.adsruntime;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public final List<String> reports = new ArrayList<>();

        public synchronized void report(String where, Throwable error) {
            reports.add(where + ": " + error);
            Log.w("AdsRuntime", where, error);
        }
    }
}
