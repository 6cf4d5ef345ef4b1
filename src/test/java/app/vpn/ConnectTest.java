/*
 * Robolectric tests that follow a connect tap through HomeFragment and the start intent into
 * V2RayVpnService and the core, and back to the home status, which is driven by ConnectionState
 * broadcasts. HomeFragment.buttonState reads 100 when idle, 101 when connected and 102 during the
 * reconnect shown here. The tests also cover the checks done before the service starts: network,
 * notification permission and the VPN permission prompt. A last test shows a failed connection
 * check moving to the next server and starting again.
 */
package app.vpn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.core.AppState;
import app.home.HomeFragment;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends AppTestBase {
    @Test
    public void connectTapStartsTheVpnThroughTheCoreAndHomeShowsConnected() throws Exception {
        app().getSharedPreferences("blockedAppList", Context.MODE_PRIVATE).edit()
                .putString("0", "org.example.browser").commit();
        MainActivity a = launchAllowed();
        Intent start = tapConnect(a);
        assertEquals("Germany", start.getStringExtra("REMARK"));
        // The stored blocked apps come first, and the app's own package is appended after them.
        assertEquals(Arrays.asList("org.example.browser", "com.farannvp.masterpro.org"),
                start.getStringArrayListExtra("BYPASS"));
        // The stored server config arrives decoded: its first outbound's protocol is readable.
        assertEquals("vless", new JSONObject(start.getStringExtra("CONFIG"))
                .getJSONArray("outbounds").getJSONObject(0).getString("protocol"));
        assertEquals("Connecting…", text(a, R.id.fh_tv_status));

        V2RayVpnService service = runService(start);
        // The service connects asynchronously, so the test waits for the connected button state.
        waitFor(() -> HomeFragment.buttonState == 101);
        assertSame(service, V2RayBridge.get().service);
        assertEquals(ConnectionState.V2RAY_CONNECTED, ServiceConfig.state);
        assertEquals("Connected", text(a, R.id.fh_tv_status));
        assertEquals("Standard connection · 60:00 left", text(a, R.id.fh_tv_timer_end));
        // Two seconds of main-looper time move the elapsed timer to 00:00:02, while the
        // remaining-time line reads 60:00 left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", text(a, R.id.fh_tv_timer_normal));
        assertTrue(Prefs.getString("LOGS", "").contains("CONNECTED => Germany\n"));
    }

    @Test
    public void configThatIsNotBase64GoesAsIsAndTheCoresRefusalLeavesTheButtonIdle() throws Exception {
        MainActivity a = launchAllowed();
        String raw = "{\"outbounds\":[]}";
        // A config that is not Base64 is passed unchanged. With an empty outbounds array the core
        // refuses it, and the service stops itself.
        AppState.config.put("vpn_server_config", raw);
        Intent start = tapConnect(a);
        assertEquals(raw, start.getStringExtra("CONFIG"));
        V2RayVpnService service = runService(start);
        waitFor(() -> HomeFragment.buttonState == 100);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
        assertEquals("Disconnected", text(a, R.id.fh_tv_status));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noNetworkOrNoNotificationPermissionStopsTheTapWithTheButtonIdle() {
        // A null prepare result means no VPN prompt. launch(), unlike launchAllowed(), leaves the
        // notification permission ungranted.
        ShadowVpnService.setPrepareResult(null);
        MainActivity a = launch();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the tap shows a toast and returns null instead of a start
        // intent.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tapConnect(a));
        assertEquals("no internet access", ShadowToast.getTextOfLatestToast());
        assertEquals(100, HomeFragment.buttonState);
        assertEquals("Disconnected", text(a, R.id.fh_tv_status));

        // With the network back, the missing notification permission makes the tap request
        // POST_NOTIFICATIONS instead of connecting.
        shadowOf(cm).setActiveNetworkInfo(network);
        assertNull(tapConnect(a));
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(100, HomeFragment.buttonState);
    }

    @Test
    public void vpnPermissionPromptAnswersWithTheGrantedOrNotGrantedToast() {
        MainActivity a = launchAllowed();
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            Intent prompt = new Intent("android.net.vpn.PROMPT");
            // A non-null prepare result makes the tap launch that intent for a result instead of
            // connecting. The result only produces a toast, and the button stays idle even after
            // OK.
            ShadowVpnService.setPrepareResult(prompt);
            assertNull(tapConnect(a));
            assertEquals(prompt.getAction(), shadowOf(a).getNextStartedActivityForResult().intent.getAction());
            shadowOf(a).receiveResult(prompt, result, null);
            // Called only so pending work can run before the toast is read.
            waitFor(() -> true);
            assertEquals(result == Activity.RESULT_OK ? "Permission granted" : "Permission not granted",
                    ShadowToast.getTextOfLatestToast());
            assertEquals(100, HomeFragment.buttonState);
        }
    }

    @Test
    public void failedConnectionCheckSwitchesToTheNextServerAndConnectsAgain() {
        MainActivity a = launchAllowed();
        assertNotNull(tapConnect(a));
        // The state reports connected while the core does not run, so the connection check fails (-1).
        V2RayBridge.broadcast(app(), ConnectionState.V2RAY_CONNECTED, 0L, "Germany");
        // The next server is Netherlands, saved with id "2", and a change_server toast is shown.
        waitFor(() -> "Netherlands".equals(text(a, R.id.fh_tv_server_name)));
        assertEquals(a.getString(R.string.change_server), ShadowToast.getTextOfLatestToast());
        assertTrue(Prefs.getString("selected_server", "").contains("\"vpn_server_id\":\"2\""));
        // After 1300 ms, a new start intent for the switched server is issued and the button shows
        // state 102.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent again = shadowOf(app()).getNextStartedService();
        assertEquals("Netherlands", again.getStringExtra("REMARK"));
        assertEquals(102, HomeFragment.buttonState);
    }
}
