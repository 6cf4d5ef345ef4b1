/*
 * Resolves a host and checks its reachability with a one-second timeout, returning the elapsed
 * milliseconds of the first check that succeeds, or -1. The attempt counter lives on the instance
 * and nothing resets it, so one instance gets ATTEMPTS checks in total across all its calls.
 */
package n3;

import java.net.InetAddress;

/** Times a reachability check of a host, retrying up to ATTEMPTS times. */
public final class PingWorker {
    public static final int ATTEMPTS = 2;
    public static final int TIMEOUT_MS = 1000;
    /** Attempts made so far. */
    public int index;

    /** The round trip in milliseconds, or -1 when every attempt failed. */
    public long ping(String host) {
        // Once index reaches ATTEMPTS, this loop is skipped and a call returns -1 at once.
        while (index < ATTEMPTS) {
            index++;
            try {
                // The timed span covers name resolution as well as the check; a thrown exception,
                // such as an unknown host, still spends the attempt.
                long start = System.nanoTime();
                if (InetAddress.getByName(host).isReachable(TIMEOUT_MS)) {
                    return (System.nanoTime() - start) / 1_000_000L;
                }
            } catch (Exception ignored) {
            }
        }
        return -1;
    }
}
