// Stand-in for the ads SDK's flag table (R8 names kept): the two webview-init flags the app reads.
package com.google.android.gms.internal.ads;

public final class gf {
    /** Whether a failed webview init for signal collection is reported and retried. */
    public static final cf y8 = new cf("signal_webview_init_retry_enabled", Boolean.TRUE);
    /** How many retries a failed webview init gets. */
    public static final cf z8 = new cf("signal_webview_init_max_retries", 3);

    private gf() {
    }
}
