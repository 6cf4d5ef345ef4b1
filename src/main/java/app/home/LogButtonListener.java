/*
 * Click handler for the log screen's two buttons: code 0 deletes the LOGS preference and blanks
 * the text view, and any other code copies the stored LOGS text to the system clipboard and
 * confirms with a toast.
 */
package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.settings.Prefs;

public class LogButtonListener implements View.OnClickListener {
    public final int action;
    public final LogFragment owner;

    public LogButtonListener(LogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                //clear logs
                Prefs.editor.remove("LOGS").apply();
                owner.logsView.setText("");
                break;
            default:
                //copy logs
                ClipboardManager clipboard = (ClipboardManager) owner.requireActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored preference rather than the text view, so edits typed into the
                // view are left out.
                ClipData clip = ClipData.newPlainText(
                        "label",
                        Prefs.getString("LOGS", "")
                );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(owner.requireContext(), "Copied to clipboard!", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
