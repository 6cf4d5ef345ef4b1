package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.MainCallback;
import app.callbacks.MainRunnable;
import app.config.ServerConfig;
import app.core.AppState;
import app.dialogs.UpdateDialog;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.time.Duration;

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

    /** Launches with the terms accepted; the backend's settings are then ServerConfig.settings. */
    private JSONObject settings(String key) throws Exception {
        activity = launch();
        Prefs.putString("is_first_open", "false");
        return key == null ? ServerConfig.settings : ServerConfig.settings.getJSONObject(key);
    }

    /** Runs the start path's callback again (over edited settings) and gives the new home view. */
    private View home() {
        new MainCallback(activity, 3).run();
        waitFor(() -> true);
        ViewGroup container = activity.findViewById(R.id.am_fragment_container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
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
        activity = launch();
        assertEquals(AppState.config.optString("vpn_server_en_title"), text(activity.findViewById(R.id.fh_tv_server_name)));
        ImageView flag = activity.findViewById(R.id.fh_iv_server_flag);
        waitFor(() -> flag.getDrawable() instanceof BitmapDrawable);

        Dialog terms = dialogWith(R.id.open_link);
        terms.findViewById(R.id.open_link).performClick();
        assertOpened(ServerConfig.settings.optString("privacy_policies_url"));
        terms.findViewById(R.id.dc_btn_click).performClick();
        assertFalse(terms.isShowing());
        activity.getApplication().onCreate();
        assertEquals("false", Prefs.getString("is_first_open", ""));
        home();
        assertNull(dialogWith(R.id.open_link));
    }

    @Test
    public void buttonIsRestoredFromTheVpnState() throws Exception {
        settings(null);
        assertEquals("Disconnected", text(activity.findViewById(R.id.fh_tv_status)));
        ServiceConfig.state = ConnectionState.V2RAY_CONNECTED;
        View home = home();
        assertEquals("Connected", text(home.findViewById(R.id.fh_tv_status)));
        assertTrue(home.findViewById(R.id.fh_iv_connection).isSelected());
        assertEquals(AppState.connectedLabel, text(home.findViewById(R.id.fh_tv_timer_end)));
        ServiceConfig.state = ConnectionState.V2RAY_CONNECTING;
        home = home();
        assertEquals("Connecting…", text(home.findViewById(R.id.fh_tv_status)));
        assertNotNull(home.findViewById(R.id.fh_iv_connection_ring).getAnimation());
    }

    @Test
    public void updateDialogLaterUpdateNowAndForced() throws Exception {
        JSONObject version = settings("version_details").put("update_show_status", "enable").put("latest_version", "99");
        home();
        Dialog update = dialogWith(R.id.du_update_later);
        assertEquals("New version : 99", text(update.findViewById(R.id.du_update_version)));
        update.findViewById(R.id.du_update_later).performClick();
        assertFalse(update.isShowing());

        version.put("force_update_enabled", "true");
        home();
        update = dialogWith(R.id.du_update_now);
        assertEquals(View.GONE, update.findViewById(R.id.du_update_later).getVisibility());
        update.findViewById(R.id.du_update_now).performClick();
        assertOpened(version.getString("update_button_event_url"));
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() throws Exception {
        JSONObject version = settings("version_details").put("update_show_status", "enable");
        String[][] cases = {{"1.0", "1.1", "y"}, {"1.0", "1.0", ""}, {"1.2", "1.1", ""},
                {"1.0-beta", "1.0", ""}, {"1.0@x", "1.0", ""}, {"1.0.1", "1.0.2", "y"}, {"1.0.1", "1.0.1", ""}};
        for (String[] c : cases) {
            Prefs.versionName = c[0];
            version.put("latest_version", c[1]);
            assertEquals(c[0] + " -> " + c[1], c[2].equals("y"), new UpdateDialog(activity, ServerConfig.settings).dialog != null);
        }
        version.put("update_show_status", "disable");
        assertNull(new UpdateDialog(activity, ServerConfig.settings).dialog);
    }

    @Test
    public void customBannerFollowsItsStatusAndOpensItsLink() throws Exception {
        JSONObject banner = settings("custom_banner_details").put("custom_banner_show_status", "enable");
        ImageView shown = home().findViewById(R.id.fh_custom_banner_ads);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        shown.performClick();
        assertOpened(banner.getString("custom_banner_event_url"));

        banner.put("custom_banner_show_status", "disable");
        assertFalse(home().findViewById(R.id.fh_custom_banner_ads).hasOnClickListeners());
    }

    @Test
    public void nativeAdSlotIsFilledOnlyWhenThePlacementIsOn() throws Exception {
        JSONObject placement = settings("main_native_ads");
        ViewGroup slot = activity.findViewById(R.id.fh_native_ads_holder);
        waitFor(() -> slot.getChildCount() > 0);
        placement.put("enabled", "false");
        assertEquals(0, ((ViewGroup) home().findViewById(R.id.fh_native_ads_holder)).getChildCount());
    }

    @Test
    public void blockedCountriesCheckAndDialog() throws Exception {
        JSONObject settings = settings(null).put("blocked_countries_list", "XX");
        ServerConfig.countryCodes = "";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "DE".equals(ServerConfig.countryCodes));
        assertNull(dialogWith(R.id.dc_title));

        settings.put("blocked_countries_list", "XX, DE").put("blocked_countries_enabled", "false");
        ServerConfig.countryCodes = "";
        new MainRunnable(activity, 1).run();
        waitFor(() -> true);
        assertEquals("", ServerConfig.countryCodes);

        settings.put("blocked_countries_enabled", "true");
        new MainRunnable(activity, 1).run();
        waitFor(() -> dialogWith(R.id.dc_title) != null);
        Dialog blocked = dialogWith(R.id.dc_title);
        assertEquals(settings.getString("blocked_countries_title"), text(blocked.findViewById(R.id.dc_title)));
        blocked.findViewById(R.id.dc_btn_click).performClick();
        assertTrue(activity.isFinishing());
    }
}
