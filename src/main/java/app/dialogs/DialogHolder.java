package app.dialogs;

import android.app.AlertDialog;
import android.widget.FrameLayout;


public final class DialogHolder {
    /**
     * Static, so one loaded ad is tracked across all holders. Setting a new one replaces the
     * reference without releasing the old.
     */
    public static w4.c_2 nativeAd;
    public FrameLayout container;
    public AlertDialog dialog;
}
