package com.syrorix.app;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.config.ServerConfig;
import app.core.AppState;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.vpn.V2RayBridge;
import app.home.HomeFragment;

import backend.BackendServer;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend once and launches MainActivity the way the launcher does. */
public abstract class AppTestBase {
    private static boolean backendStarted;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backendStarted) return;
        try {
            BackendServer.start(BackendServer.DEFAULT_PORT);
        } catch (BindException alreadyRunning) {
            // another test class of this JVM (or the README's start) serves it already
        }
        backendStarted = true;
    }

    @Before
    public void resetState() {
        V2RayBridge.get().stop();
        ServiceConfig.state = ConnectionState.V2RAY_DISCONNECTED;
        HomeFragment.buttonState = 100;
        HomeFragment.connectionState = 100;
        ServerConfig.settings = null;
        ServerConfig.servers = null;
        AppState.config = null;
        MainActivity.nativeAds = null;
        MainActivity.analytics = null;
        app.dialogs.DialogHolder.currentTask = null;
        app.receiver.ConnectionReceiver.lastState = ConnectionState.V2RAY_DISCONNECTED;
        AppState.timerText = "";
        AppState.adsRemoved = "false";
        AppState.timeDialogShown = false;
        app.settings.AppFlags.ignoreLeaveHint = false;
        ServerConfig.countryCodes = "";
    }

    public static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.farannvp.masterpro.org");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> "HomeFragment".equals(activity.currentFragmentTag));
        return activity;
    }

    /** Runs the main looper (and lets background threads answer) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
