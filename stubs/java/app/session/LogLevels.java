// Stand-in for the measurement log-level switch map: level (1-based) to channel group.
package app.session;

public final class LogLevels {
    public static final int CRITICAL = 1;
    public static final int ERROR = 2;
    public static final int WARNING = 3;
    public static final int DEBUG = 4;
    public static final int INFO = 5;

    /** indices[level - 1]: 1 critical, 2 error, 3 warning, 4 debug, anything else info. */
    public static final int[] indices = {CRITICAL, ERROR, WARNING, DEBUG, INFO};

    private LogLevels() {
    }
}
