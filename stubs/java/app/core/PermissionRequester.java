// Stand-in for androidx.core's ActivityCompat.requestPermissions.
package app.core;

import android.app.Activity;

public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // No ActivityCompat fallback for API levels below 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
