/*
 * Shows the shared yes/no dialog with the exit texts. DismissClickListener type 1 is given the
 * activity to finish, and the dialog field keeps the shown dialog.
 */
package com.syrorix.app.exit;

import android.app.Activity;
import android.app.AlertDialog;

import com.farannvp.masterpro.org.R;
import com.google.android.gms.internal.measurement.ConfirmDialog;

import app.dialogs.DismissClickListener;

/** Asks before leaving the app; "exit" closes the dialog and finishes the activity. */
public final class ExitPrompt {
    public final AlertDialog dialog;

    public ExitPrompt(Activity activity) {
        this.dialog = ConfirmDialog.confirm(activity,
                activity.getString(R.string.exit_question),
                activity.getString(R.string.exit_confirm),
                activity.getString(R.string.exit_stay),
                new DismissClickListener(this, 1, activity));
    }
}
