/*
 * Robolectric tests for DispatchingWrapper, which does a different job for each constructor. Built
 * from a Bundle, it reads push extras as typed values, builds localized messages and filters out
 * an analytics bundle. Built from an int and a SessionTracker, it starts sessions on demand, on
 * ticks and on foreground checks. Session state is kept in the tracker's prefs, and events go to
 * its event logger. Built from an int and a LoggingService, it sends each log call to one of the
 * logger's line lists, chosen by level and two flags.
 */
package app.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;

import app.session.LoggingService;
import app.session.SessionLogger;
import app.session.SessionRuntime;
import app.session.SessionTracker;

import com.farannvp.masterpro.org.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DispatchingWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the arguments as key/value pairs. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static Bundle bundle(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return b;
    }

    @Test
    public void notificationParamsReadShortOrLongKeysAsTypedValues() throws Exception {
        Bundle extras = bundle("gcm.notification.title", "Hi", "gcm.n.sound", "TRUE", "gcm.n.badge", "1",
                "gcm.n.color", "7x", "gcm.n.tags", "[1,\"a\"]", "gcm.n.bad", "[1,");
        // The wrapper copies the extras, so the key added on the next line is not seen.
        DispatchingWrapper params = new DispatchingWrapper(extras);
        extras.putString("gcm.n.late", "x");
        assertNull(params.getStringParam("gcm.n.late"));
        // "gcm.notification." and "gcm.n." prefixes are interchangeable: the title stored under
        // the long key is found with the short one.
        assertEquals("Hi", params.getStringParam("gcm.n.title"));
        // Booleans: "TRUE" reads true regardless of case, "1" reads true, and "7x" reads false.
        assertTrue(params.getBooleanParam("gcm.n.sound"));
        assertTrue(params.getBooleanParam("gcm.n.badge"));
        assertFalse(params.getBooleanParam("gcm.n.color"));
        // Integers: "1" gives 1, while "7x" and a missing key give null instead of throwing.
        assertEquals(Integer.valueOf(1), params.getIntegerParam("gcm.n.badge"));
        assertNull(params.getIntegerParam("gcm.n.color"));
        assertNull(params.getIntegerParam("gcm.n.none"));
        assertEquals("[1,\"a\"]", params.getJsonArrayParam("gcm.n.tags").toString());
        // The malformed "[1," gives null rather than an exception.
        assertNull(params.getJsonArrayParam("gcm.n.bad"));
        // The flag counts only the value "1", under either prefix. A short key holding "0" does
        // not hide a long key holding "1", and "true" is not accepted.
        assertTrue(DispatchingWrapper.hasNotificationFlag(bundle("gcm.n.e", "1")));
        assertTrue(DispatchingWrapper.hasNotificationFlag(bundle("gcm.n.e", "0", "gcm.notification.e", "1")));
        assertFalse(DispatchingWrapper.hasNotificationFlag(bundle("gcm.notification.e", "true")));
    }

    @Test
    public void localizedMessagePrefersTheLiteralThenFormatsTheLocKey() {
        Resources res = context.getResources();
        DispatchingWrapper params = new DispatchingWrapper(bundle(
                "gcm.n.body", "literal", "gcm.n.body_loc_key", "app_name",
                "gcm.n.name_loc_key", "app_name",
                "gcm.n.size_loc_key", "fileSizeSuffix", "gcm.n.size_loc_args", "[5,\"MB\"]",
                "gcm.n.short_loc_key", "fileSizeSuffix", "gcm.n.short_loc_args", "[5]",
                "gcm.n.gone_loc_key", "no_such_string"));
        String pkg = context.getPackageName();
        // A literal value wins over its _loc_key.
        assertEquals("literal", params.getLocalizedMessage(res, pkg, "gcm.n.body"));
        assertEquals(context.getString(R.string.app_name), params.getLocalizedMessage(res, pkg, "gcm.n.name"));
        // With _loc_args the string is formatted: fileSizeSuffix from the "android" package with
        // [5,"MB"] gives "5 MB".
        assertEquals("5 MB", params.getLocalizedMessage(res, "android", "gcm.n.size"));
        // Too few arguments for the format give null, as do an unknown resource name and a key
        // with no entries at all.
        assertNull(params.getLocalizedMessage(res, "android", "gcm.n.short"));
        assertNull(params.getLocalizedMessage(res, pkg, "gcm.n.gone"));
        assertNull(params.getLocalizedMessage(res, pkg, "gcm.n.none"));
    }

    @Test
    public void analyticsBundleKeepsFromAndAnalyticsKeysOnly() {
        DispatchingWrapper params = new DispatchingWrapper(bundle("from", "s", "google.c.a.c_id", "7", "gcm.n.title", "Hi"));
        // Only "from" and "google.c.a." keys are copied. Notification keys are left out, but the
        // wrapper can still read them.
        Bundle analytics = params.bundle();
        assertEquals("s", analytics.getString("from"));
        assertEquals("7", analytics.getString("google.c.a.c_id"));
        assertFalse(analytics.containsKey("gcm.n.title"));
        assertEquals("Hi", params.getStringParam("gcm.n.title"));
    }

    @Test
    public void sessionStartLogsIdAibAndReferrerUnlessDisabled() {
        SessionTracker tracker = new SessionTracker();
        tracker.getPrefs().sessionReferrer.set("ref");
        tracker.getPrefs().newSessionPending.set(true);
        DispatchingWrapper sessions = new DispatchingWrapper(0, tracker);
        // The session id is the time in whole seconds, so 5250 ms gives 5. With true, "_s" carries
        // _aib=1. A stored referrer adds "_ssr" with "_ffr", the pending flag is cleared, and the
        // id is also set as a user property.
        sessions.startSession(true, 5250);
        List<SessionTracker.Event> events = tracker.getEventLogger().events;
        assertEquals(5L, tracker.getEventLogger().userProperties.get("_sid"));
        assertFalse(tracker.getPrefs().newSessionPending.get());
        assertEquals("_s", events.get(0).name);
        assertEquals(5L, events.get(0).params.getLong("_sid"));
        assertEquals(1L, events.get(0).params.getLong("_aib"));
        assertEquals("_ssr", events.get(1).name);
        assertEquals("ref", events.get(1).params.getString("_ffr"));
        sessions.startSession(false, 9000);
        // With false, the start event has no _aib key.
        assertFalse(events.get(2).params.containsKey("_aib"));
        ((SessionRuntime) tracker.runtime).enabled = false;
        tracker.getPrefs().newSessionPending.set(true);
        // With the runtime disabled, the event count stays at four and the pending flag is not
        // cleared.
        sessions.startSession(true, 20_000);
        assertEquals(4, events.size());
        assertTrue(tracker.getPrefs().newSessionPending.get());
    }

    @Test
    public void tickStartsASessionAfterExpiryOrWhenPending() {
        SessionTracker tracker = new SessionTracker();
        DispatchingWrapper sessions = new DispatchingWrapper(0, tracker);
        // The first tick only records lastActiveTime, with no session start, because there is no
        // earlier activity.
        sessions.onSessionTick(true, 60_000);
        assertEquals(60_000, tracker.getPrefs().lastActiveTime.get());
        assertTrue(tracker.getEventLogger().events.isEmpty());
        // Thirty-one minutes after the last activity counts as expired: the session store is reset
        // once and a session starts at that time.
        long expired = 60_000 + 31 * 60_000;
        sessions.onSessionTick(true, expired);
        assertEquals(1, tracker.getSessionStore().resets);
        assertEquals(List.of(expired), tracker.getEventLogger().sessionStartTimes());
        tracker.getPrefs().newSessionPending.set(true);
        // A pending flag forces a start even with false and no expiry, and it does not reset the
        // store again.
        sessions.onSessionTick(false, expired + 1000);
        assertEquals(1, tracker.getSessionStore().resets);
        assertEquals(List.of(expired, expired + 1000), tracker.getEventLogger().sessionStartTimes());
    }

    @Test
    public void foregroundCheckStartsAnExpiredSessionOnlyInForeground() {
        SessionTracker foreground = new SessionTracker();
        // By default Robolectric reports the process as foreground, so the check starts a session
        // and clears the pending flag.
        new DispatchingWrapper(0, foreground).checkForegroundSession();
        assertEquals(1, foreground.getEventLogger().sessionStartTimes().size());
        assertFalse(foreground.getPrefs().newSessionPending.get());

        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        // Marking this pid as cached makes the process background. The check then logs nothing and
        // leaves a start pending.
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        SessionTracker background = new SessionTracker();
        new DispatchingWrapper(0, background).checkForegroundSession();
        assertTrue(background.getEventLogger().events.isEmpty());
        assertTrue(background.getPrefs().newSessionPending.get());
    }

    @Test
    public void logLevelsRouteToTheirChannelsAndArgumentOverloads() {
        LoggingService service = new LoggingService();
        SessionLogger log = service.getLogger();
        DispatchingWrapper logger = new DispatchingWrapper(0, service);
        // Level 1 goes to critical, 4 to debug and 5 to info. For levels 2 and 3, a true first
        // flag picks the service list, a true second flag alone picks the plain list, and two
        // false flags pick the internal list. Arguments follow ": ", joined with ", ".
        logger.logEvent(1, "c", List.of(), false, false);
        logger.logEvent(2, "e", List.of("a"), true, true);
        logger.logEvent(2, "e", List.of("a", "b"), false, false);
        logger.logEvent(2, "e", List.of(1, 2, 3), false, true);
        // With four arguments the stored line is the bare message.
        logger.logEvent(3, "w", List.of(1, 2, 3, 4), true, false);
        logger.logEvent(3, "w", List.of(), false, false);
        logger.logEvent(3, "w", List.of(), false, true);
        logger.logEvent(4, "d", List.of(), false, false);
        logger.logEvent(5, "i", List.of(), false, false);
        assertEquals(List.of("c"), log.criticalLog.lines);
        assertEquals(List.of("e: a"), log.serviceErrorLog.lines);
        assertEquals(List.of("e: a, b"), log.internalErrorLog.lines);
        assertEquals(List.of("e: 1, 2, 3"), log.errorLog.lines);
        assertEquals(List.of("w"), log.serviceWarningLog.lines);
        assertEquals(List.of("w"), log.internalWarningLog.lines);
        assertEquals(List.of("w"), log.warningLog.lines);
        assertEquals(List.of("d"), log.debugLog.lines);
        assertEquals(List.of("i"), log.infoLog.lines);
        // Level 0 has no list and ends in NullPointerException.
        assertThrows(NullPointerException.class, () -> logger.logEvent(0, "x", List.of(), false, false));
    }
}
