// Stand-in for the Firebase Analytics (measurement) session manager: prefs, clock, config, store and an event log that records every session start.
package app.session;

import android.os.Bundle;

import app.time.DefaultClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionTracker {
    /** A SessionRuntime; typed as the service root it is reached through. */
    public final LoggingService runtime;
    private final SessionPrefs prefs = new SessionPrefs();
    private final Config config = new Config();
    private final SessionStore sessionStore = new SessionStore();
    private final EventLogger eventLogger = new EventLogger();

    public SessionTracker() {
        this(new SessionRuntime());
    }

    public SessionTracker(SessionRuntime runtime) {
        this.runtime = runtime;
    }

    /** The real manager asserts it runs on its worker thread; the stand-in runs on any thread. */
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public SessionPrefs getPrefs() {
        return prefs;
    }

    public DefaultClock getClock() {
        return DefaultClock.getInstance();
    }

    public SessionLogger getLogger() {
        return runtime.getLogger();
    }

    public Config getConfig() {
        return config;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public static final class Config {
        /**
         * Ignores appId and always returns the flag's built-in default, where the measurement
         * config can override flags for an app.
         */
        public synchronized boolean isEnabled(String appId, SessionFlags flag) {
            return flag.defaultValue;
        }
    }

    /** Per-session data; reset() drops it (here it only counts). */
    public static final class SessionStore {
        public int resets;

        public synchronized void reset() {
            resets++;
        }
    }

    public static final class EventLogger {
        public final List<Event> events = new ArrayList<>();
        public final Map<String, Object> userProperties = new HashMap<>();

        public synchronized void setUserProperty(String origin, String name, Object value, long time) {
            userProperties.put(name, value);
        }

        public synchronized void logEvent(long time, Bundle params, String origin, String name) {
            events.add(new Event(time, name, new Bundle(params)));
        }

        /** The times of the logged "_s" (session start) events, in order. */
        public synchronized List<Long> sessionStartTimes() {
            List<Long> times = new ArrayList<>();
            for (Event event : events) {
                if ("_s".equals(event.name)) {
                    times.add(event.time);
                }
            }
            return times;
        }
    }

    public static final class Event {
        public final long time;
        public final String name;
        public final Bundle params;

        Event(long time, String name, Bundle params) {
            this.time = time;
            this.name = name;
            this.params = params;
        }
    }
}
