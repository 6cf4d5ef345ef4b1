// Stand-in for one level channel of the Firebase Analytics (measurement) logger: writes to logcat and keeps the lines.
package app.session;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LogChannel {
    public final String name;
    public final int priority;
    /** Each logged line: the message, then ": " and the arguments when there are any. */
    public final List<String> lines = new ArrayList<>();

    public LogChannel(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logWithArg(Object arg, String message) {
        write(message + ": " + arg);
    }

    public void logWithTwoArgs(Object arg0, Object arg1, String message) {
        write(message + ": " + arg0 + ", " + arg1);
    }

    public void logWithThreeArgs(String message, Object arg0, Object arg1, Object arg2) {
        write(message + ": " + arg0 + ", " + arg1 + ", " + arg2);
    }

    private synchronized void write(String line) {
        lines.add(line);
        Log.println(priority, "FA-" + name, line);
    }
}
