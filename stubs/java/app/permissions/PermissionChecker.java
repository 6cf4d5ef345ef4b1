// Stand-in for androidx.core's ContextCompat.checkSelfPermission.
package app.permissions;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public static int check(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
