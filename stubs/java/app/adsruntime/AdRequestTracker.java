// Stand-in for the ads SDK's request tracker: takes each request's outcome and latency.
package app.adsruntime;

public final class AdRequestTracker {
    public final Metrics metrics = new Metrics();

    public static final class Metrics {
        public synchronized void recordFailure(int code, long durationMs, String adUnit, String network, String reason) {
        }

        public synchronized void recordSuccess(int code, long durationMs) {
        }
    }
}
