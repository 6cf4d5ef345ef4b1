// Stand-in for Firebase's HeartBeatInfoStorage: heartbeat days per user agent and the last global heartbeat, in SharedPreferences.
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class HeartbeatStorage {
    private static final String GLOBAL = "fire-global";

    // Last global heartbeat time.
    private final SharedPreferences meta;
    // User agent -> set of "yyyy-MM-dd" (UTC) days with a stored heartbeat.
    private final SharedPreferences records;

    public HeartbeatStorage(Context context, String persistenceKey) {
        meta = context.getSharedPreferences("FirebaseAppHeartBeatStorage" + persistenceKey, Context.MODE_PRIVATE);
        records = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True when no global heartbeat was marked on the UTC day of nowMillis. */
    public synchronized boolean isReady(long nowMillis) {
        if (!meta.contains(GLOBAL)) {
            return true;
        }
        return !day(meta.getLong(GLOBAL, -1L)).equals(day(nowMillis));
    }

    /** Marks today's global heartbeat as sent. */
    public synchronized void markRecorded() {
        meta.edit().putLong(GLOBAL, System.currentTimeMillis()).commit();
    }

    /** Stores one heartbeat for the day of millis; a day already stored for any agent is kept once. */
    public synchronized void storeRecord(long millis, String userAgent) {
        String date = day(millis);
        for (Object value : records.getAll().values()) {
            if (value instanceof Set && ((Set) value).contains(date)) {
                return;
            }
        }
        Set<String> dates = new HashSet<>(records.getStringSet(userAgent, Collections.emptySet()));
        dates.add(date);
        records.edit().putStringSet(userAgent, dates).commit();
    }

    public synchronized ArrayList<HeartbeatRecord> readRecords() {
        ArrayList<HeartbeatRecord> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : records.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && !((Set) entry.getValue()).isEmpty()) {
                ArrayList<String> dates = new ArrayList<>((Set<String>) entry.getValue());
                Collections.sort(dates);
                result.add(new HeartbeatRecord(entry.getKey(), dates));
            }
        }
        return result;
    }

    /** Drops every stored heartbeat: once read into a payload they are spent. */
    public synchronized void removeExpired() {
        records.edit().clear().commit();
    }
}
