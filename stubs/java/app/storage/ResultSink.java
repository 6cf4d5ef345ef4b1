// Stand-in for Crashlytics' MetaDataStore: keeps the last written keys per session (user keys and internal keys apart).
package app.storage;

import java.util.HashMap;
import java.util.Map;

public class ResultSink {
    public final Map<String, Map<String, String>> keys = new HashMap<>();
    public final Map<String, Map<String, String>> internalKeys = new HashMap<>();

    public synchronized void deliver(String sessionId, Map<String, String> values, boolean isInternal) {
        (isInternal ? internalKeys : keys).put(sessionId, new HashMap<>(values));
    }
}
