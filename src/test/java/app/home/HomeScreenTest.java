/*
 * UI tests of the home screen on MainActivity. launchWith serves custom settings, marks the terms
 * as accepted, records how many dialogs were already shown, and launches; dialogWith then returns
 * the newest dialog only if it appeared after that count, is showing and contains the given view.
 * The tests cover the server name and flag, the one-time terms dialog, the update dialog's three
 * cases, the custom banner, and the blocked-countries dialog.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ServerConfig;
import app.core.AppState;
import app.settings.Prefs;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {
    private MainActivity activity;
    private int shownBefore;

    /** Serves settings and launches with the terms accepted. */
    private void launchWith(JSONObject settings) throws Exception {
        serve(settings);
        // With is_first_open already "false", the terms dialog does not appear and cannot hide the
        // dialog under test.
        Prefs.putString("is_first_open", "false");
        // Taken before launching, so dialogs from earlier launches are not counted as new.
        shownBefore = ShadowDialog.getShownDialogs().size();
        activity = launch();
    }

    /** The newest dialog, shown since launchWith, when it shows the view id. */
    private Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tests that call launch directly leave shownBefore at 0, so any showing dialog with the
        // view qualifies.
        return ShadowDialog.getShownDialogs().size() > shownBefore && dialog.isShowing()
                && dialog.findViewById(id) != null ? dialog : null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void assertOpened(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void homeShowsServerWithFlagAndTheTermsOnce() {
        // No launchWith here, so is_first_open is unset and the terms dialog appears.
        activity = launch();
        assertEquals(AppState.config.optString("vpn_server_en_title"), text(activity.findViewById(R.id.fh_tv_server_name)));
        ImageView flag = activity.findViewById(R.id.fh_iv_server_flag);
        // The flag image loads asynchronously; the wait lasts until a bitmap is set.
        waitFor(() -> flag.getDrawable() instanceof BitmapDrawable);

        Dialog terms = dialogWith(R.id.open_link);
        terms.findViewById(R.id.open_link).performClick();
        assertOpened(ServerConfig.settings.optString("privacy_policies_url"));
        terms.findViewById(R.id.dc_btn_click).performClick();
        assertFalse(terms.isShowing());
        // On relaunch, the pref reads "false" and no showing dialog holds the link.
        activity = launch();
        assertEquals("false", Prefs.getString("is_first_open", ""));
        assertNull(dialogWith(R.id.open_link));
    }

    @Test
    public void updateDialogLaterUpdateNowAndForcedOnlyForANewerVersion() throws Exception {
        JSONObject settings = shippedSettings();
        // latest_version 99 with the status enabled shows the dialog with a Later button, which
        // closes it.
        JSONObject version = settings.getJSONObject("version_details").put("update_show_status", "enable").put("latest_version", "99");
        launchWith(settings);
        Dialog update = dialogWith(R.id.du_update_later);
        assertEquals("New version : 99", text(update.findViewById(R.id.du_update_version)));
        update.findViewById(R.id.du_update_later).performClick();
        assertFalse(update.isShowing());

        // Forced mode hides Later, and Update now opens the update URL.
        version.put("force_update_enabled", "true");
        launchWith(settings);
        update = dialogWith(R.id.du_update_now);
        assertEquals(View.GONE, update.findViewById(R.id.du_update_later).getVisibility());
        update.findViewById(R.id.du_update_now).performClick();
        assertOpened(version.getString("update_button_event_url"));

        // A latest_version of "1.0" is not treated as newer, so no dialog shows.
        version.put("latest_version", "1.0");
        launchWith(settings);
        assertNull(dialogWith(R.id.du_update_now));
        // Version parts compare as numbers: an installed 1.10 is newer than 1.9.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.10";
        // Compared part by part: 1 equals 1, then 10 is greater than 9, so nothing is offered.
        version.put("latest_version", "1.9");
        launchWith(settings);
        assertNull(dialogWith(R.id.du_update_now));
    }

    @Test
    public void aServerWithoutTitleLeavesTheNameEmpty() throws Exception {
        // Edits the backend's servers.json on disk; the finally block restores it so later tests
        // see the shipped list.
        Path served = Path.of(System.getProperty("backend.dir"), "servers.json");
        String shipped = Files.readString(served);
        JSONArray servers = new JSONArray(shipped);
        servers.getJSONObject(0).remove("vpn_server_en_title");
        Files.writeString(served, servers.toString());
        try {
            activity = launch();
            assertEquals("", text(activity.findViewById(R.id.fh_tv_server_name)));
        } finally {
            Files.writeString(served, shipped);
        }
    }

    @Test
    public void customBannerFollowsItsStatusAndOpensItsLink() throws Exception {
        JSONObject settings = shippedSettings();
        // Shipped settings show the banner; clicking it opens its event URL once the image has
        // loaded.
        JSONObject banner = settings.getJSONObject("custom_banner_details");
        launchWith(settings);
        ImageView shown = activity.findViewById(R.id.fh_custom_banner_ads);
        assertTrue(shown.isShown());
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        shown.performClick();
        assertOpened(banner.getString("custom_banner_event_url"));

        // With the status "disable", the banner gets no click listener and no image.
        banner.put("custom_banner_show_status", "disable");
        launchWith(settings);
        ImageView off = activity.findViewById(R.id.fh_custom_banner_ads);
        assertFalse(off.hasOnClickListeners());
        assertNull(off.getDrawable());
    }

    /** Launches past the start-up ad until the blocked-countries check is done; gives its dialog, if any. */
    private Dialog blockedCheck(JSONObject settings, BooleanSupplier done) throws Exception {
        launchWith(settings);
        // Three seconds of idle gets past the start-up ad before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // done lets the caller say when the check has finished without a dialog, so the wait can
        // end either way.
        waitFor(() -> done.getAsBoolean() || dialogWith(R.id.dc_title) != null);
        return dialogWith(R.id.dc_title);
    }

    @Test
    public void blockedCountryGetsTheDialogAtEveryStart() throws Exception {
        // The list includes DE, which the country check resolves to, as the shipped-settings case
        // below shows.
        JSONObject settings = shippedSettings().put("blocked_countries_list", "XX, DE");
        for (int start = 0; start < 2; start++) {
            Dialog blocked = blockedCheck(settings, () -> false);
            assertEquals(settings.getString("blocked_countries_title"), text(blocked.findViewById(R.id.dc_title)));
            blocked.findViewById(R.id.dc_btn_click).performClick();
            // Pressing the button finishes the activity, and countryCodes reads empty afterwards,
            // at each of the two starts.
            assertTrue(activity.isFinishing());
            assertEquals("", ServerConfig.countryCodes);
        }
        // With the check disabled, no dialog appears and countryCodes stays empty.
        assertNull(blockedCheck(settings.put("blocked_countries_enabled", "false"), () -> true));
        assertEquals("", ServerConfig.countryCodes);
        // With shipped settings, the code resolves to DE and no dialog appears.
        assertNull(blockedCheck(shippedSettings(), () -> "DE".equals(ServerConfig.countryCodes)));
    }
}
