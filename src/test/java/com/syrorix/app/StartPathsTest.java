/*
 * Starts MainActivity by different routes and checks what each restores: a saved server, the
 * button state while connecting or connected, a disconnect prompt, a lasting device id, and a
 * retry after the backend cannot be reached. Each start first closes the previous activity, so
 * state carried between launches lives only in Prefs and static fields.
 */
package com.syrorix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import app.config.ServerConfig;
import app.consent.DeviceInfo;
import app.core.AppState;
import app.settings.Prefs;

import com.farannvp.masterpro.org.R;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartPathsTest extends AppTestBase {
    private static MainActivity start(String action) {
        return AppTestBase.start(new Intent(app(), MainActivity.class).setAction(action));
    }

    /**
     * A showing dialog with a yes button counts as the disconnect question.
     */
    private static boolean asksToDisconnect() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dyn_btn_yes) != null;
    }

    @Test
    public void normalStartKeepsTheSavedServerAndEndsAnExtension() throws Exception {
        launch();
        JSONObject saved = ServerConfig.servers.getJSONObject(2);
        // The third server is saved as its JSON text, the form the next launch reads back.
        Prefs.putString("selected_server", saved.toString());
        Prefs.putString("IS_CONNECTION_ON_SUPER", "true");
        assertEquals(saved.getString("vpn_server_en_title"), text(launch(), R.id.fh_tv_server_name));
        // A normal launch resets IS_CONNECTION_ON_SUPER to "false".
        assertEquals("false", Prefs.getString("IS_CONNECTION_ON_SUPER", ""));
    }

    @Test
    public void startWhileConnectedOrConnectingRestoresTheButton() {
        // The service start intent is kept but not run yet, so the next launch sees the connecting
        // state.
        Intent connect = tapConnect(launchAllowed());
        MainActivity activity = launch();
        assertEquals("Connecting…", text(activity, R.id.fh_tv_status));
        assertNotNull(activity.findViewById(R.id.fh_iv_connection_ring).getAnimation());

        // Running the service afterwards completes the connection, and a fresh launch shows the
        // connected button and label.
        runService(connect);
        activity = launch();
        assertEquals("Germany", text(activity, R.id.fh_tv_server_name));
        assertEquals("Connected", text(activity, R.id.fh_tv_status));
        assertTrue(activity.findViewById(R.id.fh_iv_connection).isSelected());
        assertEquals(AppState.connectedLabel, text(activity, R.id.fh_tv_timer_end));
    }

    @Test
    public void disconnectButtonStartAsksToDisconnect() {
        MainActivity idle = start("FROM_DISCONNECT_BTN");
        waitFor(() -> "HomeFragment".equals(idle.currentFragmentTag));
        // With nothing connected, the disconnect start just opens home without a prompt.
        assertFalse(asksToDisconnect());

        connected();
        MainActivity activity = start("FROM_DISCONNECT_BTN");
        // When connected, the same start shows the prompt while staying on home.
        waitFor(StartPathsTest::asksToDisconnect);
        assertEquals("HomeFragment", activity.currentFragmentTag);
    }

    @Test
    public void deviceIdIsKeptAcrossLaunches() {
        launch();
        String id = (String) DeviceInfo.values.get("device_id");
        // The id is 32 upper-case hex digits followed by decimal digits. Later launches reuse it
        // from the UUID preference.
        assertTrue(id, id.matches("[0-9A-F]{32}\\d+"));
        launch();
        assertEquals(id, DeviceInfo.values.get("device_id"));
        assertEquals(id, Prefs.getString("UUID", ""));
    }

    @Test
    public void unreachableBackendIsReportedAndRetried() {
        ProxySelector saved = ProxySelector.getDefault();
        // Every proxy lookup throws, which the test relies on to make backend requests fail.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                throw new IllegalStateException("backend down");
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        MainActivity activity;
        try {
            activity = start(Intent.ACTION_MAIN);
            String message = activity.getString(R.string.backend_unreachable);
            waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The default selector is restored even if the wait times out, so later requests and
            // tests can reach the backend.
            ProxySelector.setDefault(saved);
        }
        // After the failure the app has not reached home.
        assertNotEquals("HomeFragment", activity.currentFragmentTag);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "HomeFragment".equals(activity.currentFragmentTag));
        assertNotNull(ServerConfig.settings);
    }
}
