/*
 * Robolectric tests for the settings screen, the log viewer and the DNS input rules. One test
 * follows typed DNS values through the input filter, the save check, Prefs and a reopened screen
 * into the tunnel builder. Reset reads its defaults from ServerConfig.settings when the user taps,
 * and has built-in fallbacks. The kill switch keeps the service up when the core stops by itself.
 * Logs added through LogFragment show in the viewer and can be copied and cleared. The DnsRecorder
 * shadow is active only in the test that names it in @Config.
 */
package app.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.VpnService;
import android.text.SpannedString;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.config.ServerConfig;
import app.settings.Prefs;
import app.vpn.V2RayBridge;
import app.vpn.V2RayVpnService;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsLogsTest extends AppTestBase {
    private MainActivity activity;

    /** Records the DNS servers the tunnel is built with. */
    @Implements(VpnService.Builder.class)
    public static class DnsRecorder {
        static final List<String> dns = new ArrayList<>();
        @RealObject VpnService.Builder real;

        @Implementation
        protected VpnService.Builder addDnsServer(InetAddress address) {
            dns.add(address.getHostAddress());
            return real;
        }
    }

    /**
     * Both settings entry points start from launchAllowed, the base helper; callers pass the
     * button to tap.
     */
    private void openSettings(int button) {
        activity = launchAllowed();
        activity.findViewById(button).performClick();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void settingsSaveValidDnsRememberKillSwitchAndClose() throws Exception {
        openSettings(R.id.cnl_ll_setting);
        // With nothing saved, the first field shows 8.8.8.8.
        assertEquals("8.8.8.8", field(R.id.fs_et_first_dns).getText().toString());
        field(R.id.fs_et_first_dns).setText("10.0.0.1");
        field(R.id.fs_et_second_dns).setText("300.1.1.1");
        assertEquals("", field(R.id.fs_et_second_dns).getText().toString());
        // "10.0" passes the filter as a prefix but is not a full address, so the save below
        // rejects it.
        field(R.id.fs_et_second_dns).setText("10.0");
        click(R.id.fs_btn_save);
        assertEquals("Invalid DNS address, not saved.", ShadowToast.getTextOfLatestToast());
        // After the rejected save, the first address is still stored and the second key stays
        // absent, which the "none" fallback shows.
        assertEquals("10.0.0.1", Prefs.getString("FirstCustomDNS", ""));
        assertEquals("none", Prefs.getString("SecondCustomDNS", "none"));
        field(R.id.fs_et_second_dns).setText("10.0.0.2");
        click(R.id.fs_btn_save);
        assertEquals("New DNS settings have been saved.", ShadowToast.getTextOfLatestToast());
        // The switch writes the string "true" to Prefs when toggled, with no save tap needed.
        click(R.id.fs_sw_kill_switch);
        assertEquals("true", Prefs.getString("KillSwitch", ""));
        click(R.id.fs_iv_close);
        assertNull(activity.findViewById(R.id.fs_et_first_dns));
        // Reopening from the home settings button reloads the stored DNS and switch values.
        click(R.id.fh_ib_setting);
        assertEquals("10.0.0.1", field(R.id.fs_et_first_dns).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.fs_sw_kill_switch)).isChecked());
        // On: a core stopping by itself leaves the service (and its tunnel) up.
        click(R.id.fs_iv_close);
        V2RayVpnService service = runService(tapConnect(activity));
        // Ending the core's loop stands for the core stopping on its own, without a user stop.
        V2RayBridge.get().core.stopLoop();
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void resetPutsBackTheBackendDefaultsElseTheBuiltInOnes() throws Exception {
        // A stored custom DNS, so the test can show that reset removes it.
        Prefs.putString("FirstCustomDNS", "10.0.0.1");
        openSettings(R.id.fh_ib_setting);
        JSONObject details = ServerConfig.settings.getJSONObject("server_setting_details");
        // The settings JSON is changed after the screen opened; the new values still appear, so
        // reset reads them when tapped.
        details.put("default_first_dns", "10.1.1.1").put("default_second_dns", "10.2.2.2");
        click(R.id.fs_btn_reset);
        assertEquals("10.1.1.1", field(R.id.fs_et_first_dns).getText().toString());
        assertEquals("10.2.2.2", field(R.id.fs_et_second_dns).getText().toString());
        assertEquals("none", Prefs.getString("FirstCustomDNS", "none"));
        ServerConfig.settings.remove("server_setting_details");
        click(R.id.fs_btn_reset);
        assertEquals("8.8.8.8", field(R.id.fs_et_first_dns).getText().toString());
        assertEquals("1.1.1.1", field(R.id.fs_et_second_dns).getText().toString());
    }

    @Test
    @Config(shadows = DnsRecorder.class)
    public void theVpnServiceBuildsTheTunnelWithTheSavedDns() throws Exception {
        openSettings(R.id.fh_ib_setting);
        field(R.id.fs_et_second_dns).setText("10.0.0.2");
        click(R.id.fs_btn_save);
        // Cleared after saving, so only the addresses from setup() are counted.
        DnsRecorder.dns.clear();
        Robolectric.buildService(V2RayVpnService.class).create().get().setup();
        assertEquals(List.of("8.8.8.8", "10.0.0.2"), DnsRecorder.dns);
    }

    @Test
    public void logsAreShownCopiedAndCleared() {
        LogFragment.appendLog("CONNECTED", "Germany");
        openSettings(R.id.fh_ib_setting);
        click(R.id.fs_btn_logs);
        TextView logs = activity.findViewById(R.id.et_logs_data);
        // Each entry is written as "state => server name" followed by a newline.
        assertEquals("CONNECTED => Germany\n", logs.getText().toString());
        click(R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CONNECTED => Germany\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.btn_clear);
        assertEquals("", logs.getText().toString());
        // Clearing empties both the view and the stored "LOGS" value.
        assertEquals("", Prefs.getString("LOGS", ""));
    }

    private static boolean accepts(String dest, String typed) {
        // Runs the filter as if typed were appended at the end of dest. An InputFilter returns
        // null to accept the text unchanged, so null means accepted.
        return new IpAddressFilter().filter(typed, 0, typed.length(), new SpannedString(dest), dest.length(), dest.length()) == null;
    }

    @Test
    public void ipFilterLetsOnlyIpv4PrefixesThroughAndSaveNeedsAFullAddress() {
        // Accepted: "192." into an empty field, a dot after three octets, and ".255" as a complete
        // fourth octet.
        assertTrue(accepts("", "192.") && accepts("192.168.1", ".") && accepts("1.2.3", ".255"));
        // Rejected: a letter, a second dot after "192.", a dot after four octets, and "25" turning
        // into 256.
        assertFalse(accepts("", "a") || accepts("192.", ".") || accepts("1.2.3.4", ".") || accepts("25", "6"));
        // A deletion, with empty source replacing "2" at offsets 2 to 3 of "1.2", is always
        // accepted.
        assertNull(new IpAddressFilter().filter("", 0, 0, new SpannedString("1.2"), 2, 3));
        assertTrue(Prefs.isValidIp("0.0.0.0") && Prefs.isValidIp("255.255.255.255"));
        // isValidIp needs exactly four octets from 0 to 255 with no trailing dot, and returns
        // false for null.
        assertFalse(Prefs.isValidIp("1.2.3") || Prefs.isValidIp("1.2.3.256") || Prefs.isValidIp("1.2.3.4.") || Prefs.isValidIp(null));
    }
}
