// Stand-in for the ads SDK's AdLauncher: starts the intent an AdRequest describes.
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.launch.IntentLauncher;
import app.request.AdRequest;

public final class OverlayLauncher {
    /** Returns false when the request names nothing to launch. */
    public static boolean showOverlay(Context context, AdRequest request, Object overlay, Object listener) {
        if (request == null || request.intent == null) {
            Log.w("Ads", "No intent data for launcher overlay.");
            return false;
        }
        Intent intent = new Intent(request.intent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentLauncher.launch(context, intent);
        return true;
    }
}
