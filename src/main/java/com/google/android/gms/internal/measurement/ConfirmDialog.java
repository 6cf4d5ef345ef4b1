/*
 * Builds yes/no dialogs from one layout. confirm inflates dialog_yes_or_no, fills in the message
 * and button texts and hides the ad slot. It then wires yes to the caller's listener and no to a
 * listener that closes the dialog, and shows the dialog before returning it. The constructor uses
 * this for the disconnect question, and ExitPrompt reuses the static method with its own texts.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.farannvp.masterpro.org.R;

import app.actions.ActionClickListener;
import app.dialogs.DismissClickListener;

/**
 * The app's confirm dialog, shown as soon as it is built: "yes" runs the runnable, tells
 * MainActivity and closes (DismissClickListener type 0); "no" only closes.
 */
public final class ConfirmDialog {
    public final Activity activity;
    public final AlertDialog dialog;

    public ConfirmDialog(Activity activity, Runnable onConfirm) {
        this.activity = activity;
        this.dialog = confirm(activity,
                activity.getString(R.string.disconnect_text),
                activity.getString(R.string.yes_disconnect),
                activity.getString(R.string.no_cancel),
                new DismissClickListener(this, 0, onConfirm));
    }

    /** Shows a cancelable question built on dialog_yes_or_no, without its ad slot. */
    public static AlertDialog confirm(Activity activity, CharSequence message, CharSequence yesText,
                                      CharSequence noText, View.OnClickListener onYes) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_yes_or_no, null);
        ((TextView) view.findViewById(R.id.dyn_tv_description)).setText(message);
        // GONE rather than INVISIBLE, so the hidden slot takes no space.
        view.findViewById(R.id.dyn_native_ads_holder).setVisibility(View.GONE);
        Button yes = view.findViewById(R.id.dyn_btn_yes);
        Button no = view.findViewById(R.id.dyn_btn_no);
        yes.setText(yesText);
        no.setText(noText);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setView(view)
                .setCancelable(true)
                .create();
        // Listeners are set after create, so the no listener can hold the dialog it closes.
        yes.setOnClickListener(onYes);
        no.setOnClickListener(new ActionClickListener(5, dialog));
        dialog.show();
        return dialog;
    }
}
