// Stand-in for the ads SDK's request tracker: records each request's outcome and latency.
package app.adsruntime;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestTracker {
    public final Metrics metrics = new Metrics();

    public static final class Metrics {
        /** One line per outcome: "failure code ms reason" or "success code ms". */
        public final List<String> records = new ArrayList<>();

        public synchronized void recordFailure(int code, long durationMs, String adUnit, String network, String reason) {
            records.add("failure " + code + " " + durationMs + " " + reason);
        }

        public synchronized void recordSuccess(int code, long durationMs) {
            records.add("success " + code + " " + durationMs);
        }
    }
}
