/*
 * Routes a click to one of several small actions picked by kind, each casting target to the type
 * that kind expects. Nothing is kept between clicks: each branch acts on the target's dialog, view
 * container or hosting activity, then returns.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrorix.app.MainActivity;

import app.callbacks.ResultCallback;
import app.dialogs.ConnectionTimeDialog;
import app.dialogs.DialogHolder;
import app.dialogs.LoadingAnimator;
import app.home.ContactUsFragment;
import app.home.LogFragment;
import app.home.SettingsFragment;
import app.settings.Prefs;

/**
 * One click listener for small dialog and screen actions; kind picks the action and the type of
 * target: 1 accepts the terms (ResultCallback), 3 closes the connection-time dialog, 4 closes the
 * disconnect question (DialogHolder), 5 closes a Dialog, 6 closes the boost dialog
 * (LoadingAnimator), 8 goes back from a screen (Fragment), 10 opens the logs from the settings,
 * 12 sends the contact form.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds not handled here, such as 2, 7, 9 or 11, do nothing; a target of the wrong type
        // for its kind throws ClassCastException.
        switch (kind) {
            case 1:
                // The preference is written before the dialog closes, so the value is stored even
                // if the dismiss throws.
                Prefs.putString("is_first_open", "false");
                ((Dialog) ((ResultCallback) target).dialog).dismiss();
                return;
            case 3:
                ((ConnectionTimeDialog) target).dialog.dismiss();
                return;
            case 4:
                DialogHolder holder = (DialogHolder) target;
                // The holder's container may be absent; when present, its views are cleared before
                // the dialog closes.
                if (holder.container != null) {
                    holder.container.removeAllViews();
                }
                holder.dialog.dismiss();
                return;
            case 5:
                ((Dialog) target).dismiss();
                return;
            case 6:
                ((LoadingAnimator) target).dialog.dismiss();
                return;
            case 8:
                ((MainActivity) ((Fragment) target).requireActivity()).popFragment();
                return;
            case 10:
                // The settings fragment is passed as the screen being left, with the LogFragment
                // tag.
                SettingsFragment settings = (SettingsFragment) target;
                ((MainActivity) settings.requireActivity())
                        .showFragment(settings, new LogFragment(), "LogFragment", false);
                return;
            case 12:
                ((ContactUsFragment) target).send();
                return;
        }
    }
}
