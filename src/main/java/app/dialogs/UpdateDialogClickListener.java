/*
 * Handles both update dialog buttons. Action 0 dismisses the dialog; any other action opens
 * UpdateDialog.updateUrl in a viewing activity and leaves the dialog open.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final UpdateDialog owner;
    public final int action;

    public UpdateDialogClickListener(UpdateDialog updateDialog, int action) {
        this.action = action;
        this.owner = updateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdateDialog updateDialog = this.owner;
        switch (this.action) {
            case 0:
                updateDialog.dialog.dismiss();
                return;
            default:
                Activity activity = updateDialog.activity;
                try {
                    // The result is discarded; a missing key throws and ends in the toast branch,
                    // as does a failed startActivity, such as when no app can handle the URL.
                    updateDialog.details.getString("latest_version");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(UpdateDialog.updateUrl));
                    activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "Can`t Load!", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
