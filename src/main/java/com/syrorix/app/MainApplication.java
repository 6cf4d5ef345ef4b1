/*
 * Runs once at process start. It opens the main preferences into the static Prefs fields and
 * records the first open, then copies bundled geo data files from the app assets into a storage
 * directory. It also sets the connection service's icon and name, and registers a receiver for
 * connection-info broadcasts. The preferences are opened first because the rest of the app reads
 * Prefs through those static fields.
 */
package com.syrorix.app;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.receiver.ConnectionReceiver;
import app.service.ReceiverCompat;
import app.settings.Prefs;
import app.v2ray.ServiceConfig;

import com.farannvp.masterpro.org.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MainApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Both static fields are set here, before any activity can call Prefs.
        Prefs.editor = (Prefs.preferences = getSharedPreferences("main_prefs", MODE_PRIVATE)).edit();
        // The flag is written only when absent, so later launches keep any value stored since.
        if (!Prefs.preferences.contains("is_first_open")) {
            Prefs.putString("is_first_open", "true");
        }

        String app_name = getString(R.string.app_name);

        File file = getExternalFilesDir("assets");
        String assets;
        // getExternalFilesDir returns null when shared storage is unavailable; the private dir is
        // used then, as when the external one does not exist.
        if (file == null || !file.exists())
            assets = getDir("assets", 0).getAbsolutePath();
        else assets = file.getAbsolutePath();
        // Copy the bundled geo databases into the assets directory.
        try {
            // list("") returns the root of the bundled assets; a matching name is copied over any
            // existing file on every launch.
            for (String assets2 : getAssets().list("")) {
                if ("geosite.dat,geoip.dat".contains(assets2)) {
                    InputStream open = getAssets().open(assets2);
                    File file1 = new File(assets, assets2);
                    try (InputStream input = open; OutputStream out = new FileOutputStream(file1)) {
                        byte[] buf = new byte[1024];
                        int i;
                        // Copies in 1024-byte chunks until read returns no more data;
                        // try-with-resources closes both streams even on failure.
                        while ((i = input.read(buf)) > 0) {
                            out.write(buf, 0, i);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // One failure ends the copy loop, so later files are skipped, but startup goes on.
            Log.e("Utilities", "copyAssets failed=>", exception);
        }
        ServiceConfig.iconRes = R.drawable.ic_launcher;
        ServiceConfig.appName = app_name;
        ConnectionReceiver receiver = new ConnectionReceiver(0);
        // API 33 and later register through ReceiverCompat; older versions use plain
        // registerReceiver with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, receiver, new IntentFilter("V2RAY_CONNECTION_INFO"));
        } else {
            registerReceiver(receiver, new IntentFilter("V2RAY_CONNECTION_INFO"));
        }
    }
}
