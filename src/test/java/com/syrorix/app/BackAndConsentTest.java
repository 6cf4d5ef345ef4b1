/*
 * Checks back navigation from settings to home and the exit prompt at the root. It also checks
 * that consent info is requested at launch and that the missing form is logged under the Consent
 * tag.
 */
package com.syrorix.app;

import android.app.Dialog;
import android.widget.TextView;

import app.widget.VpnReceiver;

import com.farannvp.masterpro.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackAndConsentTest extends AppTestBase {
    @Test
    public void backPopsTheTopScreenAndAtTheRootAsksToExit() {
        MainActivity activity = launch();
        activity.findViewById(R.id.fh_ib_setting).performClick();
        // Settings opens on top of home, giving two back stack entries.
        assertEquals(2, activity.fragmentManager.getBackStackEntryCount());
        activity.onBackPressed();
        assertEquals(1, activity.fragmentManager.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_question),
                ((TextView) prompt.findViewById(R.id.dyn_tv_description)).getText().toString());
        // Showing the prompt does not finish the activity; only its yes button does.
        assertFalse(activity.isFinishing());
        prompt.findViewById(R.id.dyn_btn_yes).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
        // Once closed, its home screen no longer listens for the VPN state.
        close();
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof VpnReceiver));
    }

    @Test
    public void consentInfoIsRequestedAtStartAndAMissingFormIsReported() {
        MainActivity activity = launch();
        assertTrue(activity.connectionHelper.requested);
        // The form failure is logged with a message starting "form load failed".
        assertTrue(ShadowLog.getLogsForTag("Consent").stream().anyMatch(log -> log.msg.startsWith("form load failed")));
    }
}
