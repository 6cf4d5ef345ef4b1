// Stand-in for the Firebase Analytics (measurement) logger: one channel per level and side.
package app.session;

import android.util.Log;

public final class SessionLogger {
    public final LogChannel criticalLog = new LogChannel("critical", Log.ERROR);
    public final LogChannel serviceErrorLog = new LogChannel("service-error", Log.ERROR);
    public final LogChannel internalErrorLog = new LogChannel("internal-error", Log.ERROR);
    public final LogChannel errorLog = new LogChannel("error", Log.ERROR);
    public final LogChannel serviceWarningLog = new LogChannel("service-warning", Log.WARN);
    public final LogChannel internalWarningLog = new LogChannel("internal-warning", Log.WARN);
    public final LogChannel warningLog = new LogChannel("warning", Log.WARN);
    public final LogChannel debugLog = new LogChannel("debug", Log.DEBUG);
    public final LogChannel infoLog = new LogChannel("info", Log.INFO);
}
