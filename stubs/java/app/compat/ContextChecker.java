// Stand-in for androidx.core's UserManagerCompat.isUserUnlocked (direct-boot check).
package app.compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class ContextChecker {
    public static boolean isUnlocked(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
