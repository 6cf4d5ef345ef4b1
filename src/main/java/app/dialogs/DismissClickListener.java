package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.syrorix.app.MainActivity;
import com.syrorix.app.exit.ExitPrompt;
import com.google.android.gms.internal.measurement.ConfirmDialog;

/**
 * The type selects the action, and it also fixes what owner and argument must hold. Type 0 needs
 * a ConfirmDialog owner and a Runnable argument. Any other value takes the exit path and needs an
 * ExitPrompt and an Activity.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    public DismissClickListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConfirmDialog dialogOwner = (ConfirmDialog) this.owner;
                Runnable runnable = (Runnable) this.argument;
                // The runnable runs before the activity is notified and before the dialog closes,
                // so it still sees the dialog as showing.
                runnable.run();
                ((MainActivity) dialogOwner.activity).onDialogConfirmed();
                dialogOwner.dialog.dismiss();
                return;
            default:
                ExitPrompt exitPrompt = (ExitPrompt) this.owner;
                Activity activity = (Activity) this.argument;
                ((AlertDialog) exitPrompt.dialog).dismiss();
                activity.finish();
                return;
        }
    }
}
