// Stand-in for Firebase's AnalyticsConnectorImpl: keeps each logged event as "origin/name" with its params.
package app.events;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class EventConnectorImpl implements EventConnector {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        // Keeps every event; the real connector filters out invalid origins.
        events.add(new Pair<>(origin + "/" + name, params == null ? new Bundle() : new Bundle(params)));
    }
}
