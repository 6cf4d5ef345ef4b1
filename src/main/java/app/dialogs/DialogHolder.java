/*
 * Holds a dialog and its ad container; the native ad is static and shared by every instance.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;


public final class DialogHolder {
    public static NativeAd nativeAd;
    public FrameLayout container;
    public AlertDialog dialog;
}
