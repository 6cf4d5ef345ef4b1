package app.home;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AppState;
import app.dialogs.ConnectionTimeDialog;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.vpn.V2RayBridge;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreConnectAndTimeTest extends AppTestBase {
    private MainActivity activity;

    /** Connected app on home, start-up ad over. */
    private void connectedHome() {
        activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ServiceConfig.state = ConnectionState.V2RAY_CONNECTED;
    }

    /** Nothing in the code opens this screen; it is opened the way every screen is, over home. */
    private PreConnectFragment openPreConnect() {
        PreConnectFragment screen = new PreConnectFragment();
        activity.showFragment(null, screen, "PreConnectFragment", false);
        return screen;
    }

    private String topTag() {
        FragmentManager manager = activity.fragmentManager;
        return manager.d.get(manager.B() - 1).i;
    }

    @Test
    public void preConnectLoadsItsAdAndConnectShowsItThenGoesBack() {
        connectedHome();
        PreConnectFragment screen = openPreConnect();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> screen.nativeAd != null);
        assertFalse(progress.isShowing());
        activity.findViewById(R.id.fpc_btn_click).performClick();
        waitFor(() -> "HomeFragment".equals(topTag()));
        assertTrue(screen.nativeAd.shown);
        assertEquals(ConnectionState.V2RAY_CONNECTED, ServiceConfig.state);
    }

    @Test
    public void closeAsksFirstThenStopsTheVpnAndGoesBack() {
        connectedHome();
        openPreConnect();
        activity.findViewById(R.id.fpc_iv_close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.disconnect_text),
                ((TextView) ask.findViewById(R.id.dyn_tv_description)).getText().toString());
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
    public void leavingTheAppStopsTheVpnOnlyOnPreConnect() {
        connectedHome();
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity);
        assertEquals(ConnectionState.V2RAY_CONNECTED, ServiceConfig.state);
        openPreConnect();
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity);
        waitFor(() -> "HomeFragment".equals(topTag()));
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
    }

    /** Connected near the end of the normal time (60 min): the home screen asks to extend it. */
    private Dialog askForMoreTime() {
        ServiceConfig.state = ConnectionState.V2RAY_CONNECTED;
        activity = launch();
        tick(3550L);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dct_btn_click));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void tick(long seconds) {
        V2RayBridge.broadcast(activity, ConnectionState.V2RAY_CONNECTED, seconds, "remark");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeDialogCancelClosesIt() {
        Dialog dialog = askForMoreTime();
        dialog.findViewById(R.id.dct_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("false", Prefs.getString("IS_CONNECTION_ON_SUPER", "?"));
        assertEquals("true", Prefs.getString("shouldShowRewarded", "true"));
    }

    @Test
    public void timeDialogShowsRewardedThenInterstitialAndExtendsTheTime() {
        Dialog dialog = askForMoreTime();
        dialog.findViewById(R.id.dct_btn_click).performClick();
        assertFalse(dialog.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> Prefs.getString("IS_CONNECTION_ON_SUPER", "").equals("true"));
        assertFalse(progress.isShowing());
        assertEquals(1, rewardedAdsShown());
        tick(3551L);
        TextView timer = activity.findViewById(R.id.fh_tv_timer_end);
        assertEquals(AppState.timerFor(3551L).toString(), timer.getText().toString());
        assertTrue(timer.getText().toString().startsWith(AppState.connectedLabelAlt.toString()));

        new ConnectionTimeDialog(activity, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dct_btn_click).performClick();
        waitFor(() -> Prefs.getString("IS_CONNECTION_ON_SUPER", "").equals("true"));
        assertEquals("true", Prefs.getString("shouldShowRewarded", ""));
        assertEquals(1, rewardedAdsShown());
    }

    private static long rewardedAdsShown() {
        return ShadowLog.getLogsForTag("RewardedInters_ads").stream().filter(l -> l.msg.startsWith("Ad showed")).count();
    }
}
