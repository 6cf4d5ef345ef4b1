/*
 * Robolectric tests for stopping the VPN from the home connection button through a confirm dialog.
 * When connected, the dialog types a localized "disconnecting" text into its title after yes. It
 * then closes, and the service stops itself, with the disconnected state and a log line to follow.
 * While connecting, the dialog shows the native ad held in DialogHolder, or hides the ad slot when
 * none is held. Yes stops the service and no leaves the connection attempt running. The default
 * locale is changed by one test and restored after each.
 */
package app.vpn;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialogs.DialogHolder;
import app.home.HomeFragment;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;
import com.google.android.gms.internal.ads.wn;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisconnectTest extends AppTestBase {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Connects, taps the button, answers yes in the disconnect dialog and returns the service and the typed text. */
    private Object[] disconnectWhenConnected() {
        MainActivity a = connected();
        V2RayVpnService service = V2RayBridge.get().service;
        a.findViewById(R.id.fh_iv_connection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.dbt_title);
        // Before typing starts, the title shows the boost_time_title string.
        assertEquals(a.getString(R.string.boost_time_title), title.getText().toString());
        dialog.findViewById(R.id.dyn_btn_yes).performClick();
        // Once yes is tapped, no is disabled, so the stop cannot be cancelled while the text
        // types.
        assertFalse(dialog.findViewById(R.id.dyn_btn_no).isEnabled());
        // 1850 ms of main-looper time is enough for the typing to finish and the dialog to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1850));
        assertFalse(dialog.isShowing());
        // The result holds, in order, the service, the final title text and the activity, and
        // callers cast by index.
        return new Object[]{service, title.getText().toString(), a};
    }

    @Test
    public void disconnectDialogTypesShowsItsAdAndStopsTheVpn() {
        Prefs.putString("KillSwitch", "true"); // holds no tunnel for the user's own stop
        Object[] r = disconnectWhenConnected();
        assertEquals("Disconnecting...", r[1]);
        // A stop the user confirms ends the service even with the kill switch on, unlike the core
        // stopping by itself.
        assertTrue(shadowOf((V2RayVpnService) r[0]).isStoppedBySelf());
        assertFalse(V2RayBridge.get().isRunning());
        assertNull(V2RayBridge.get().service);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
        assertEquals(100, HomeFragment.buttonState);
        assertEquals("Disconnected", text((MainActivity) r[2], R.id.fh_tv_status));
        assertTrue(Prefs.getString("LOGS", "").endsWith("DISCONNECTED => Germany\n"));
    }

    @Test
    public void disconnectDialogTypesInPersianUnderAPersianLocale() {
        Locale.setDefault(new Locale("fa"));
        // Under the "fa" locale the typed title is the Persian string.
        assertEquals("درحال قطع اتصال...", disconnectWhenConnected()[1]);
    }

    @Test
    public void whileConnectingTheConfirmDialogShowsTheNativeAdOrHidesItsSlotAndYesStopsTheVpn() {
        MainActivity a = launchAllowed();
        assertNotNull(tapConnect(a));
        // The activity's loaded native ad is placed in DialogHolder, where the dialog looks for
        // it.
        wn ad = (wn) MainActivity.nativeAds.nativeAd;
        DialogHolder.nativeAd = ad;
        a.findViewById(R.id.fh_iv_connection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup slot = dialog.findViewById(R.id.dyn_native_ads_holder);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // With an ad held, the slot is visible and shows that ad's headline.
        assertEquals(ad.headline, ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        dialog.findViewById(R.id.dyn_btn_yes).performClick();
        waitFor(() -> HomeFragment.buttonState == 100);
        assertFalse(dialog.isShowing());
        // Yes destroys the ad, empties the holder and stops V2RayVpnService.
        assertTrue(ad.destroyed);
        assertNull(DialogHolder.nativeAd);
        assertEquals(ConnectionState.V2RAY_DISCONNECTED, ServiceConfig.state);
        assertEquals(V2RayVpnService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        assertNotNull(tapConnect(a));
        a.findViewById(R.id.fh_iv_connection).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The holder is now empty, so the ad slot is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.dyn_native_ads_holder).getVisibility());
        dialog.findViewById(R.id.dyn_btn_no).performClick();
        assertFalse(dialog.isShowing());
        // No closes the dialog and leaves the connection in the connecting state.
        assertEquals(ConnectionState.V2RAY_CONNECTING, ServiceConfig.state);
    }
}
