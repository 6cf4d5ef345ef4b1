package com.syrorix.app;

import android.app.Dialog;
import android.widget.TextView;

import app.consent.ConsentComponents;
import app.consent.ConsentInfo;
import app.consent.FormConfig;
import app.consent.FormLoader;

import com.farannvp.masterpro.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackAndConsentTest extends AppTestBase {
    @Test
    public void backPopsTheTopScreenAndAtTheRootAsksToExit() {
        MainActivity activity = launch();
        activity.findViewById(R.id.fh_ib_setting).performClick();
        assertEquals(2, activity.fragmentManager.B());
        activity.onBackPressed();
        assertEquals(1, activity.fragmentManager.B());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_question),
                ((TextView) prompt.findViewById(R.id.dyn_tv_description)).getText().toString());
        assertFalse(activity.isFinishing());
        prompt.findViewById(R.id.dyn_btn_yes).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentInfoIsRequestedAtStartAndTheFormPathRuns() {
        MainActivity activity = launch();
        assertTrue(activity.connectionHelper.requested);
        assertEquals(ConsentInfo.STATUS_NOT_REQUIRED, activity.connectionHelper.getConsentStatus());
        assertTrue(activity.connectionHelper.canRequestAds());
        // Without a form nothing is shown and nothing fails.
        assertTrue(ShadowLog.getLogsForTag("Consent").isEmpty());
        FormLoader loader = (FormLoader) ConsentComponents.get(activity).loaderProvider.get();
        loader.config.set(new FormConfig());
        try {
            activity.loadForm();
            waitFor(() -> !ShadowLog.getLogsForTag("Consent").isEmpty());
            assertEquals("form closed", ShadowLog.getLogsForTag("Consent").get(0).msg);
        } finally {
            loader.config.set(null);
        }
    }
}
