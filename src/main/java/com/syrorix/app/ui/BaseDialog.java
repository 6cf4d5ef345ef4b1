/*
 * A Dialog subclass whose only change is a window without a title bar, set up in the constructor
 * before any layout is set.
 */
package com.syrorix.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog for a custom layout: callers set the layout with setContentView and look its views
 * up with findViewById.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, so it is done here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
