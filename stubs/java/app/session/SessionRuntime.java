// Stand-in for the Firebase Analytics (measurement) root seen by the session manager: logger plus the enabled switch.
package app.session;

public class SessionRuntime extends LoggingService {
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
