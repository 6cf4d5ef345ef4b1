/*
 * Builds and immediately shows a dialog telling the user their connection time is limited, with a
 * pulsing action button and a cancel control. Texts and font follow the stored "app_language"
 * preference, and the action button is wired to ShowAdClickListener. Each time the constructor
 * runs, it also resets the IS_CONNECTION_ON_SUPER preference to "false".
 */
package app.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.farannvp.masterpro.org.R;
import app.actions.ActionClickListener;
import e0.q_2;
import app.home.HomeCallbacks;
import app.settings.Prefs;
import com.syrorix.app.texts.DialogTexts;
import com.syrorix.app.ui.BaseDialog;

public final class ConnectionTimeDialog {
    public final BaseDialog dialog;

    public ConnectionTimeDialog(FragmentActivity activity, HomeCallbacks connectionCallbacks) {
        this.dialog = new BaseDialog(activity);
        this.dialog.setContentView(R.layout.dialog_connection_time);
        Typeface typeface = q_2.b(activity, R.font.iranian_sans);
        TextView btnDesc = this.dialog.findViewById(R.id.dct_description);
        Button btnClick = this.dialog.findViewById(R.id.dct_btn_click);
        TextView btnCancel = this.dialog.findViewById(R.id.dct_tv_cancel);
        TextView title = this.dialog.findViewById(R.id.dct_title);

        // Pulse animation for btnClick
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(
                btnClick,
                PropertyValuesHolder.ofFloat("scaleX", 1.15f),
                PropertyValuesHolder.ofFloat("scaleY", 1.15f)
        );
        // With REVERSE repeat, the button grows from its current scale to 1.15 over 1200 ms and
        // shrinks back over the next 1200 ms, endlessly. The animation starts before the dialog is
        // shown.
        scaleX.setDuration(1200);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.start();

        // Only the Persian branch sets the title and cancel text and the custom font; in English
        // those two keep whatever the layout gives them.
        if (Prefs.getString("app_language", "en").equals("fa")) {
            title.setText("زمان اتصال شما محدود شده است");
            btnClick.setText(DialogTexts.persianButton);
            btnCancel.setText("لغو");
            btnDesc.setText(DialogTexts.persianDescription);

            title.setTypeface(typeface);
            btnClick.setTypeface(typeface);
            btnCancel.setTypeface(typeface);
            btnDesc.setTypeface(typeface);
        } else {
            btnDesc.setText(DialogTexts.englishDescription);
            btnClick.setText(DialogTexts.englishButton);
        }
        Prefs.putString("IS_CONNECTION_ON_SUPER", "false");
        btnClick.setOnClickListener(new ShowAdClickListener(this, activity, connectionCallbacks));
        this.dialog.findViewById(R.id.dct_cancel).setOnClickListener(new ActionClickListener(3, this));
        this.dialog.setCancelable(true);
        this.dialog.show();
    }
}
