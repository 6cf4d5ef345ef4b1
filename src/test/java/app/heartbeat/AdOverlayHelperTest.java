/*
 * Robolectric tests of AdOverlayHelper. startOverlayActivity is called from the application
 * context and from an activity, and the next started Intent is checked for its component, its
 * extras and whether FLAG_ACTIVITY_NEW_TASK is set. One test enables the parcel's AdRequest, so
 * its own Intent is launched and the close and open callbacks run. A last test checks how
 * onResultReceived maps result codes to ProfileInstaller log messages and levels.
 */
package app.heartbeat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.request.AdRequest;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayHelperTest {
    /**
     * Used both as the key of the Bundle extra and as the key of the parcel inside that Bundle.
     */
    private static final String INFO = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";
    private final Context app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int closed;
    private int opened;

    private Intent started() {
        // Each call takes the next recorded start, so consecutive calls see consecutive launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean newTask(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    @Test
    public void overlayStartsAdActivityWithItsParcel() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        // Launched from the application context with shouldCallOnOverlayOpened true; the Intent
        // carries the parcel, the client-jar flag and NEW_TASK.
        parcel.B = 2;
        parcel.D.u = true;
        AdOverlayHelper.startOverlayActivity(app, parcel, true);
        Intent fromApp = started();
        assertEquals("com.google.android.gms.ads.AdActivity", fromApp.getComponent().getClassName());
        assertTrue(fromApp.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(fromApp.getBooleanExtra("shouldCallOnOverlayOpened", false));
        Bundle info = fromApp.getBundleExtra(INFO);
        assertEquals(2, ((AdOverlayInfoParcel) info.getParcelable(INFO)).B);
        assertTrue(newTask(fromApp));

        // From an activity, with t set and false passed, there is no NEW_TASK, and the extra reads
        // false even against a default of true.
        parcel.B = 4;
        parcel.t = new Object();
        AdOverlayHelper.startOverlayActivity(activity, parcel, false);
        Intent fromActivity = started();
        assertEquals("com.google.android.gms.ads.AdActivity", fromActivity.getComponent().getClassName());
        assertFalse(fromActivity.getBooleanExtra("shouldCallOnOverlayOpened", true));
        assertFalse(newTask(fromActivity));
    }

    @Test
    public void directOverlayNotifiesAndLaunchesFromTheAdsActivityOnlyWhenEnabled() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.B = 4;
        // s and L count calls, so the asserts below can see the close and open callbacks run.
        parcel.s = () -> closed++;
        parcel.L = () -> opened++;
        parcel.u = new AdOverlayInfoParcel.AdWebView(activity);
        parcel.r = new AdRequest();
        parcel.r.intent = new Intent("test.OPEN_AD");
        // With r enabled, r.intent itself is started without NEW_TASK, even though the application
        // context is passed, and both callbacks run once.
        parcel.r.enabled = true;
        AdOverlayHelper.startOverlayActivity(app, parcel, true);
        Intent launched = started();
        assertEquals("test.OPEN_AD", launched.getAction());
        assertFalse(newTask(launched));
        assertEquals(1, closed);
        assertEquals(1, opened);

        // Disabled, the ordinary launch returns with NEW_TASK, and the close callback still runs,
        // bringing closed to 2.
        parcel.r.enabled = false;
        AdOverlayHelper.startOverlayActivity(app, parcel, true);
        assertTrue(newTask(started()));
        assertEquals(2, closed);
    }

    @Test
    public void profileInstallerResultsAreLoggedByNameAndLevel() {
        RuntimeException cause = new RuntimeException("io");
        AdOverlayHelper log = new AdOverlayHelper();
        // Codes 1, 7 and 9: success is logged at DEBUG, 7 is logged at ERROR with the given
        // throwable attached, and 9 gets an empty message.
        log.onResultReceived(1, null);
        log.onResultReceived(7, cause);
        log.onResultReceived(9, null);
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> items =
                org.robolectric.shadows.ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS", items.get(0).msg);
        assertEquals(android.util.Log.DEBUG, items.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", items.get(1).msg);
        assertEquals(android.util.Log.ERROR, items.get(1).type);
        assertSame(cause, items.get(1).throwable);
        assertEquals("", items.get(2).msg);
    }
}
