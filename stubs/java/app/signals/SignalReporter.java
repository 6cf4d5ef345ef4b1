// Stand-in for the ads SDK's signal event helper: adds one event with its parameters to a sink.
package app.signals;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignalReporter {
    private SignalReporter() {
    }

    @SafeVarargs
    public static void report(Sink sink, String source, String action, Pair<String, String>... params) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("action", action);
        if (source != null) {
            event.put("source", source);
        }
        for (Pair<String, String> param : params) {
            event.put(param.first, param.second);
        }
        sink.add(event);
    }

    /** Takes the reported events. */
    public static final class Sink {
        synchronized void add(Map<String, String> event) {
        }
    }
}
