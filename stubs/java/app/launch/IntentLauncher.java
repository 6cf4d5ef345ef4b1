// Stand-in for the ads SDK's safe activity starter: starts the intent, logs instead of throwing.
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("Ads", "Could not start activity", e);
        }
    }
}
