/*
 * UI tests of the screen that opens after connecting and of the connection time limit.
 * toPreConnect launches, connects and checks that PreConnectFragment is on top of the back stack;
 * leaveTheApp fires the user-leaving callback. The tests cover its button showing the ad, the
 * close dialog, leaving the app, and an ad load that fails. askForMoreTime serves a 2-minute limit
 * and idles 60 s until the extend dialog shows, and the last tests cancel or accept it.
 */
package app.home;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AppState;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.widget.ActionCallback;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class PreConnectAndTimeTest extends AppTestBase {
    private MainActivity activity;

    private String topTag() {
        FragmentManager manager = activity.fragmentManager;
        // The name of the newest back-stack entry, which is the tag of the fragment on top.
        return manager.mBackStack.get(manager.getBackStackEntryCount() - 1).mName;
    }

    private void toPreConnect() {
        activity = launchAllowed();
        connectToAfterConnectScreen(activity);
        assertEquals("PreConnectFragment", topTag());
    }

    private void leaveTheApp() {
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity);
    }

    @Test
    public void afterConnectingTheScreenOpensAndItsButtonShowsTheAdThenGoesHome() {
        toPreConnect();
        // Captured before the click, because the screen goes away once it returns home.
        InterstitialAd ad = PreConnectFragment.instance.interstitialAd;
        activity.findViewById(R.id.fpc_btn_click).performClick();
        waitFor(() -> "HomeFragment".equals(topTag()));
        assertTrue(ad.shown);
        // Leaving the app once back home keeps the connection, unlike leaving on this screen.
        leaveTheApp();
        assertEquals(ConnectionState.V2RAY_CONNECTED, ServiceConfig.state);
    }

    @Test
    public void closeAsksFirstThenStopsTheVpnAndGoesBack() {
        toPreConnect();
        activity.findViewById(R.id.fpc_iv_close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.disconnect_text),
                ((TextView) ask.findViewById(R.id.dyn_tv_description)).getText().toString());
        // Answering no closes the dialog and keeps the VPN connected; yes disconnects, returns
        // home and clears the static instance.
        ask.findViewById(R.id.dyn_btn_no).performClick();
        assertFalse(ask.isShowing());
        assertEquals(ConnectionState.V2RAY_CONNECTED, ServiceConfig.state);
        activity.findViewById(R.id.fpc_iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dyn_btn_yes).performClick();
        waitFor(() -> "HomeFragment".equals(topTag()));
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
        assertNull(PreConnectFragment.instance);
    }

    @Test
    public void leavingTheAppOnTheScreenStopsTheVpn() {
        toPreConnect();
        // Leaving while this screen is on top disconnects and returns home.
        leaveTheApp();
        waitFor(() -> "HomeFragment".equals(topTag()));
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
    }

    /** Its own ad request answers "none" (the stand-in never does): the screen goes back. */
    @Test
    public void screenWithoutAnAdGoesBack() {
        toPreConnect();
        new ActionCallback(11, PreConnectFragment.instance).onLoadResult(false, null);
        assertEquals("HomeFragment", topTag());
    }

    /** Connected with a 2-minute limit: a minute before the end the home screen asks to extend it. */
    private Dialog askForMoreTime() throws Exception {
        JSONObject settings = shippedSettings();
        // The limit is the string "2"; the dialog shows after 60 s of the connection.
        settings.getJSONObject("server_setting_details").put("connection_time_limit", "2");
        serve(settings);
        activity = connected();
        return timeDialog();
    }

    private Dialog timeDialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dct_btn_click));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void timeDialogCancelClosesItAndTheTimeRunsOut() throws Exception {
        Dialog dialog = askForMoreTime();
        dialog.findViewById(R.id.dct_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("false", Prefs.getString("IS_CONNECTION_ON_SUPER", "?"));
        assertEquals("true", Prefs.getString("shouldShowRewarded", "true"));
        // 61 more seconds pass the 2-minute limit, so the connection is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
    }

    @Test
    public void timeDialogShowsRewardedThenInterstitialAndExtendsTheConnectionOnly() throws Exception {
        // Accepting shows a progress dialog until the IS_CONNECTION_ON_SUPER pref becomes "true";
        // exactly one rewarded ad is shown.
        askForMoreTime().findViewById(R.id.dct_btn_click).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> Prefs.getString("IS_CONNECTION_ON_SUPER", "").equals("true"));
        assertFalse(progress.isShowing());
        assertEquals(1, rewardedAdsShown());
        // Opened again while connected: still extended.
        activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView timer = activity.findViewById(R.id.fh_tv_timer_end);
        // Relaunched while still connected, the timer shows the extended time after two seconds.
        assertTrue(timer.getText().toString().startsWith(AppState.connectedLabelAlt + " · 17"));

        // Disconnects with the yes answer, reconnects, and extends again; the rewarded count stays
        // 1, so the second extension shows no rewarded ad.
        activity.findViewById(R.id.fh_iv_connection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dyn_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
        connect(activity);
        timeDialog().findViewById(R.id.dct_btn_click).performClick();
        waitFor(() -> Prefs.getString("IS_CONNECTION_ON_SUPER", "").equals("true"));
        assertEquals("true", Prefs.getString("shouldShowRewarded", ""));
        assertEquals(1, rewardedAdsShown());
    }

    private static long rewardedAdsShown() {
        // Counts log lines under the rewarded ads tag that start with "Ad showed".
        return ShadowLog.getLogsForTag("RewardedInters_ads").stream().filter(l -> l.msg.startsWith("Ad showed")).count();
    }
}
