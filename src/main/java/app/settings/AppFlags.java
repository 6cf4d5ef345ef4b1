/*
 * Static flags, read and written by the start path, MainActivity and ad listeners such as
 * ActivityEvent.
 */
package app.settings;

/** Flags shared by the start path and the screens. */
public final class AppFlags {
    /** Delay in ms between the end of the start-up ad and MainRunnable kind 1. */
    public static long checkDelay = 1000L;
    /**
     * Set while an ad or a system screen covers the app, so MainActivity.onUserLeaveHint does not
     * take that for the user leaving.
     */
    public static boolean ignoreLeaveHint = false;

    private AppFlags() {
    }
}
