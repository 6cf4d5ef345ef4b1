// Stand-in for the Firebase Analytics (measurement) feature flags the session manager reads.
package app.session;

public final class SessionFlags {
    /** Clear the session store when a session times out. */
    public static final SessionFlags RESET_ON_TIMEOUT = new SessionFlags("session_reset_on_timeout", true);
    /** Add "_aib" to an automatic session start. */
    public static final SessionFlags LOG_AIB = new SessionFlags("session_log_aib", true);
    /** Log the stored referrer as "_ssr" at session start. */
    public static final SessionFlags LOG_SESSION_REFERRER = new SessionFlags("session_log_referrer", true);

    public final String name;
    public final boolean defaultValue;

    private SessionFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
