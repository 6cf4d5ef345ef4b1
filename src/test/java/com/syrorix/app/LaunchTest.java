/*
 * Launches the app against the local backend and checks that it ends on home with settings loaded
 * and at least three servers. The selected server's title must be shown, and the geoip and geosite
 * data files copied into external storage.
 */
package com.syrorix.app;

import android.widget.TextView;

import app.config.ServerConfig;
import app.core.AppState;

import com.farannvp.masterpro.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {
    @Test
    public void launchEndsOnHomeWithTheBackendsSelectedServer() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MainApplication);
        assertNotNull(ServerConfig.settings.getJSONObject("server_setting_details"));
        assertTrue(ServerConfig.servers.length() >= 3);
        TextView name = activity.findViewById(R.id.fh_tv_server_name);
        assertEquals(AppState.config.getString("vpn_server_en_title"), name.getText().toString());
        java.io.File assets = activity.getExternalFilesDir("assets");
        assertTrue(new java.io.File(assets, "geoip.dat").exists() && new java.io.File(assets, "geosite.dat").exists());
    }
}
