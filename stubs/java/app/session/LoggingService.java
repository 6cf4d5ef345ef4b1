// Stand-in for the Firebase Analytics (measurement) service root: owns the logger.
package app.session;

public class LoggingService {
    private final SessionLogger logger = new SessionLogger();

    public SessionLogger getLogger() {
        return logger;
    }
}
