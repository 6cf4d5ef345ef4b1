/*
 * Robolectric tests for the server picker opened from the home screen. They cover the rows built
 * from ServerConfig.servers, the highlight on the current server, the ping and flag that load
 * later, search filtering, and a pick that is saved to Prefs and shown on home. A last test covers
 * the connected case, where a dialog comes before the list. Most tests go through open(), which
 * launches the activity and taps the home servers row. The picker's recycler view exists only
 * while the picker is shown, so a null lookup means the screen has closed.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ServerConfig;
import app.core.AppState;
import app.settings.Prefs;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import serverlist.ServerClickListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest extends AppTestBase {
    private MainActivity activity;

    /**
     * Keeps the launched activity in the field the assertions read later. Returns the list the tap
     * just opened, or null if the tap did not show the picker straight away.
     */
    private ViewGroup open() {
        activity = launch();
        activity.findViewById(R.id.fh_ll_servers_list).performClick();
        return activity.findViewById(R.id.server_recycler_view);
    }

    /**
     * Casts the found view to TextView, so an id that is missing or of another view type fails
     * here rather than in the assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryServerWithPingAndMarksTheSelectedOne() throws Exception {
        ViewGroup list = open();
        // One row per JSON entry, and the loop below expects row i to show entry i.
        assertEquals(ServerConfig.servers.length(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            JSONObject server = ServerConfig.servers.getJSONObject(i);
            assertEquals(server.getString("vpn_server_en_title"), text(row, R.id.is_server_name));
            assertEquals(server.getString("vpn_server_en_sub_title"), text(row, R.id.is_server_desc));
            // The selection is matched by vpn_server_id against the server in AppState.config, not
            // by position.
            boolean selected = server.getString("vpn_server_id").equals(AppState.config.getString("vpn_server_id"));
            assertEquals(selected ? R.drawable.bg_item_server_selected : R.drawable.bg_item_server,
                    shadowOf(row.findViewById(R.id.is_server_holder).getBackground()).getCreatedFromResId());
            ImageView flag = row.findViewById(R.id.is_server_image);
            // The flag image and the ping arrive after the first layout, so waitFor polls until
            // both are present. The ping must be digits followed by " ms", for example "42 ms".
            waitFor(() -> flag.getDrawable() != null && text(row, R.id.is_server_ping).matches("\\d+ ms"));
        }
        // Kept so the test can show that leaving with the back arrow changes nothing in the saved
        // pick.
        String before = Prefs.getString("selected_server", "");
        // The row's listener is taken while the list still exists, so its adapter's ping task can
        // be inspected after the screen closes.
        ServerClickListener click = (ServerClickListener) shadowOf(list.getChildAt(0)).getOnClickListener();
        activity.findViewById(R.id.servers_iv_back).performClick();
        assertNull(activity.findViewById(R.id.server_recycler_view));
        assertEquals(before, Prefs.getString("selected_server", ""));
        // After closing, the ping worker's index is expected to read 0.
        assertEquals(0, click.adapter.pingTask.worker.index);
    }

    @Test
    public void aPickIsSavedShownOnHomeAndGoesBack() throws Exception {
        // Row 2 and entry 2 are the third server, so the pick is not simply the first row.
        View row = open().getChildAt(2);
        JSONObject server = ServerConfig.servers.getJSONObject(2);
        row.performClick();
        assertNull(activity.findViewById(R.id.server_recycler_view));
        // The pick is stored as a JSON string under "selected_server". With the "{}" fallback,
        // getString throws JSONException and the test fails.
        assertEquals(server.getString("vpn_server_id"),
                new JSONObject(Prefs.getString("selected_server", "{}")).getString("vpn_server_id"));
        assertEquals(server.getString("vpn_server_en_title"), text(activity.findViewById(R.id.drawer_layout), R.id.fh_tv_server_name));
        // The home flag view carries the server's flag value as its tag, which lets the test check
        // which flag was chosen without reading the image.
        assertEquals(server.getString("vpn_server_flag"), activity.findViewById(R.id.fh_iv_server_flag).getTag());
    }

    @Test
    public void searchFiltersByTitleOrSubtitleAndClearingShowsAll() {
        ViewGroup list = open();
        EditText search = activity.findViewById(R.id.servers_et_search);
        // Matching ignores case: "GER" finds the title "Germany", and "paris" finds France only
        // through its subtitle.
        search.setText("GER");
        assertEquals(1, list.getChildCount());
        assertEquals("Germany", text(list.getChildAt(0), R.id.is_server_name));
        search.setText("paris");
        assertEquals(1, list.getChildCount());
        assertEquals("France", text(list.getChildAt(0), R.id.is_server_name));
        // An empty query brings back every server.
        search.setText("");
        assertEquals(ServerConfig.servers.length(), list.getChildCount());
    }

    @Test
    public void whenConnectedTheAdPlacementComesFirstAndPingIsNotMeasured() {
        activity = connected();
        activity.findViewById(R.id.fh_ll_servers_list).performClick();
        // While connected, the tap shows a dialog first and the list is not there yet.
        assertNull(activity.findViewById(R.id.server_recycler_view));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> activity.findViewById(R.id.server_recycler_view) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup list = activity.findViewById(R.id.server_recycler_view);
        // While connected, no ping is measured and every row shows "N/A".
        for (int i = 0; i < list.getChildCount(); i++) assertEquals("N/A", text(list.getChildAt(i), R.id.is_server_ping));
    }
}
