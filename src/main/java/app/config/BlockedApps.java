/*
 * Holds one fixed package list. Collections.singletonList is unmodifiable, so any attempt to add
 * to it throws UnsupportedOperationException.
 */
package app.config;

import java.util.Collections;
import java.util.List;

/** Apps whose traffic always goes around the tunnel, after the user's own list. */
public final class BlockedApps {
    /** The app itself, so its backend and ad requests never depend on the tunnel. */
    public static final List<String> packages = Collections.singletonList("com.farannvp.masterpro.org");

    private BlockedApps() {
    }
}
