// Stand-in for the Firebase Analytics (measurement) persisted session values, held in memory.
package app.session;

public final class SessionPrefs {
    /** A session expires after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

    public final BooleanPref newSessionPending = new BooleanPref();
    public final LongPref lastActiveTime = new LongPref();
    public final LongPref sessionId = new LongPref();
    public final StringPref sessionReferrer = new StringPref();

    public boolean isSessionExpired(long now) {
        return now - lastActiveTime.get() > SESSION_TIMEOUT_MS;
    }

    public static final class BooleanPref {
        private volatile boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final class LongPref {
        private volatile long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class StringPref {
        private volatile String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}
