/*
 * UI tests of the home drawer, run on MainActivity launched through AppTestBase. click presses a
 * view and returns the activity it started, if any. The tests check that the drawer opens and
 * closes, what the share, rate, privacy and about items start, the toast shown when the privacy
 * URL is missing, and the contact form's flow through the backend.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import app.config.ServerConfig;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest extends AppTestBase {
    private MainActivity activity;

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Null when the click started nothing, which the missing-URL test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerOpensClosesAndItsItemsWork() throws Exception {
        activity = launch();
        // Found through the static drawerLayout, so the test checks the drawer view's visibility
        // rather than any field of its own.
        View drawer = HomeFragment.drawerLayout.findDrawerWithGravity(Gravity.START);
        click(R.id.fh_ib_drawer);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The toggle button closes the drawer it opened, and the close icon does the same.
        click(R.id.fh_ib_drawer);
        assertNotEquals(View.VISIBLE, drawer.getVisibility());
        click(R.id.fh_ib_drawer);
        click(R.id.cnl_iv_close);
        assertNotEquals(View.VISIBLE, drawer.getVisibility());

        // Expected share text: the app name and the update URL from settings.
        String share = "Download " + activity.getString(R.string.app_name) + " : "
                + ServerConfig.settings.getJSONObject("version_details").getString("update_button_event_url");
        click(R.id.fh_ib_drawer);
        // The drawer item and the home screen button must send the same text.
        for (int id : new int[]{R.id.cnl_ll_share, R.id.fh_btn_share}) {
            Intent sent = click(id);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(share, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Sharing from the drawer leaves it closed.
        assertNotEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("market://details?id=" + activity.getPackageName(), click(R.id.cnl_ll_rate_us).getDataString());
        assertEquals(ServerConfig.settings.getString("privacy_policies_url"),
                click(R.id.cnl_ll_privacy_policies).getDataString());
        click(R.id.cnl_ll_about_us);
        assertNotNull(activity.findViewById(R.id.fau_tv_version));
    }

    @Test
    public void aMissingPrivacyPolicyUrlGivesTheToast() {
        activity = launch();
        ServerConfig.settings.remove("privacy_policies_url");
        // Without privacy_policies_url, nothing starts and a toast explains it.
        assertNull(click(R.id.cnl_ll_privacy_policies));
        assertEquals("Can`t load at this moments.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactFormIsSentToTheBackendThenThanksAndBack() throws Exception {
        activity = launch();
        click(R.id.cnl_ll_contact_us);
        // An empty message gives the contact_empty toast and opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.fcu_btn_send);
        assertEquals(activity.getString(R.string.contact_empty), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // nanoTime makes the message unique, so the file check finds this run's text and not an
        // older one.
        String message = "hello " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.fcu_et_message)).setText(message);
        click(R.id.fcu_btn_send);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The form's view going away marks the return after sending; by then the progress dialog
        // must be gone.
        waitFor(() -> activity.findViewById(R.id.fcu_et_message) == null);
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Information has been sent."));
        // The backend folder comes from the backend.dir system property; its contact file must
        // hold the message.
        assertTrue(Files.readString(Path.of(System.getProperty("backend.dir"), "contact-messages.txt")).contains(message));
    }
}
