// Stand-in for Crashlytics' KeysMap: custom keys of a session.
package app.storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResultCache {
    public final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
