/*
 * Shared setup for the app tests. A local backend is started once per JVM over a temporary copy of
 * stubs/server, and every test resets the app's static state and serves the shipped settings
 * again. Helpers drive MainActivity through launch, connect and close, keeping one activity
 * controller at a time; start closes the previous one first. Background work is awaited with
 * waitFor, which runs the main looper until a condition holds or ten seconds pass.
 */
package com.syrorix.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import app.config.ServerConfig;
import app.core.AppState;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.vpn.V2RayBridge;
import app.vpn.V2RayVpnService;
import app.home.HomeFragment;
import app.home.PreConnectFragment;

import backend.BackendServer;

import com.farannvp.masterpro.org.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend once, over a copy of its data ("backend.dir"), and launches the app as the launcher does. */
public abstract class AppTestBase {
    private static final Path SHIPPED = Path.of("stubs/server");
    private static ActivityController<MainActivity> current;

    @BeforeClass
    public static void startBackend() throws IOException {
        // backend.dir doubles as the started flag, so later test classes in the same JVM reuse the
        // running server and its data directory.
        if (System.getProperty("backend.dir") != null) return;
        Path data = Files.createTempDirectory("backend");
        try (Stream<Path> files = Files.walk(SHIPPED)) {
            // The walk yields SHIPPED itself first, which maps onto data, and directories come
            // before their contents, so each target folder exists before its files are copied into
            // it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(SHIPPED.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        BackendServer.start(BackendServer.DEFAULT_PORT, data.toFile());
        // Set only after the server has started, so a failed start leaves the flag unset.
        System.setProperty("backend.dir", data.toString());
    }

    @Before
    public void resetState() throws IOException {
        // The previous test's controller is forgotten rather than closed.
        current = null;
        // Relies on startBackend having set backend.dir.
        serve(null);
        // Static fields are reset so that no test sees another test's connection state, ads or
        // loaded configuration.
        V2RayBridge.get().stop();
        ServiceConfig.state = ConnectionState.V2RAY_DISCONNECTED;
        HomeFragment.buttonState = 100;
        PreConnectFragment.instance = null;
        ServerConfig.settings = null;
        ServerConfig.servers = null;
        AppState.config = null;
        MainActivity.nativeAds = null;
        MainActivity.interstitialAd = null;
        app.dialogs.DialogHolder.nativeAd = null;
        app.receiver.ConnectionReceiver.lastState = ConnectionState.V2RAY_DISCONNECTED;
        AppState.timerText = "";
        AppState.timeDialogShown = false;
        app.settings.AppFlags.ignoreLeaveHint = false;
        ServerConfig.countryCodes = "";
    }

    public static JSONObject shippedSettings() throws Exception {
        return new JSONObject(Files.readString(SHIPPED.resolve("settings.json")));
    }

    /** The backend serves these settings from now on (null: the shipped ones, as every test starts). */
    public static void serve(JSONObject settings) throws IOException {
        Path served = Path.of(System.getProperty("backend.dir"), "settings.json");
        if (settings == null) Files.copy(SHIPPED.resolve("settings.json"), served, StandardCopyOption.REPLACE_EXISTING);
        else Files.writeString(served, settings.toString());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static MainActivity launch() {
        // Uses the package manager's launch intent, so the app starts through its declared
        // launcher activity. It returns only once the home fragment tag is showing.
        MainActivity activity = start(app().getPackageManager().getLaunchIntentForPackage("com.farannvp.masterpro.org"));
        waitFor(() -> "HomeFragment".equals(activity.currentFragmentTag));
        return activity;
    }

    /** Closes the last activity, as the user would, and starts MainActivity with intent. */
    public static MainActivity start(Intent intent) {
        close();
        // setup takes the activity through create, start and resume until it is visible.
        current = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return current.get();
    }

    public static void close() {
        // Pause, stop and destroy run in that order, as when a user leaves the app.
        if (current != null) current.pause().stop().destroy();
        current = null;
    }

    /** Launches with the notification and VPN permissions given. */
    public static MainActivity launchAllowed() {
        // A null prepare result makes VpnService.prepare report that no consent screen is needed.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return launch();
    }

    /** Taps the connect button and returns the VpnService start it led to (null when none). */
    public static Intent tapConnect(Activity a) {
        a.findViewById(R.id.fh_iv_connection).performClick();
        // A condition that is already true still idles the looper once, letting the click's posted
        // work run before the started service is read.
        waitFor(() -> true);
        return shadowOf(app()).getNextStartedService();
    }

    public static V2RayVpnService runService(Intent start) {
        // Creates the service and delivers start with flags 0 and start id 1.
        return Robolectric.buildService(V2RayVpnService.class, start).create().startCommand(0, 1).get();
    }

    /** Taps connect, runs the VPN service and waits for the after-connect screen with its ad. */
    public static void connectToAfterConnectScreen(MainActivity a) {
        runService(tapConnect(a));
        // Waits for both the fragment instance and its loaded interstitial ad.
        waitFor(() -> PreConnectFragment.instance != null && PreConnectFragment.instance.interstitialAd != null);
    }

    /** ... whose button shows the ad, then home comes back. */
    public static void connect(MainActivity a) {
        connectToAfterConnectScreen(a);
        a.findViewById(R.id.fpc_btn_click).performClick();
        waitFor(() -> PreConnectFragment.instance == null);
    }

    public static MainActivity connected() {
        MainActivity a = launchAllowed();
        connect(a);
        return a;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and lets background threads answer) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is measured by the wall clock, not by the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Background threads answer during the sleeps, and idling after each sleep runs the
            // callbacks they posted.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle, so work posted by the step that made the condition true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
