/*
 * Starts the disconnect loading sequence on click. It shows and spins the animator's logo, greys
 * out and disables both buttons, and schedules four repeats of the typed status text: Persian when
 * the device language is "fa", English otherwise. It then locks the dialog against cancelling and
 * starts an interstitial load, passing the animator, the activity and the onFinish task along in a
 * CompositeHolder.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.emoji2.text.InterstitialLoader;
import androidx.fragment.app.FragmentActivity;

import app.home.UiTask;
import app.widget.CompositeHolder;

import java.util.Locale;

public final class AnimationStartClickListener implements View.OnClickListener {
    public final Activity activity;
    public final LoadingAnimator animator;
    public final Runnable onFinish;
    public final Context context;
    public final Button firstButton;
    public final Button secondButton;

    public AnimationStartClickListener(LoadingAnimator loadingAnimator, Button button, Button button2, Context context, FragmentActivity fragmentActivity, UiTask uiTask) {
        this.animator = loadingAnimator;
        this.firstButton = button;
        this.secondButton = button2;
        this.context = context;
        this.activity = fragmentActivity;
        this.onFinish = uiTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        Activity activity = this.activity;
        LoadingAnimator loadingAnimator = this.animator;
        loadingAnimator.logoView.setVisibility(View.VISIBLE);
        loadingAnimator.logoView.setAnimation(loadingAnimator.spinAnimation);
        // Both buttons are disabled before any delayed work is posted, so they cannot be pressed
        // while the sequence runs.
        this.firstButton.setEnabled(false);
        // The 8-digit color form is #AARRGGBB, so the leading 80 draws the text semi-transparent.
        this.firstButton.setTextColor(Color.parseColor("#80A3C6CC"));
        this.secondButton.setEnabled(false);
        this.secondButton.setTextColor(Color.parseColor("#80A3C6CC"));

        // The language comes from the device locale here, not from a stored preference. Each
        // typeSecondHalf run posts its last step at 1800 ms, so the 1900 ms spacing lets one run
        // finish before the next resets the text. The English runs end at 1700 ms and are spaced
        // 2000 ms apart.
        if (Locale.getDefault().getLanguage().equals("fa")) {
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 0), 0);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 1), 1900);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 2), 3800);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 3), 5700);
        } else {
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 4), 0);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 5), 2000);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 6), 4000);
            new Handler().postDelayed(new AnimationStepRunnable(loadingAnimator, 7), 6000);
        }

        loadingAnimator.dialog.setCancelable(false);
        new InterstitialLoader(context, activity, "main_before_disconnect", false, new CompositeHolder(loadingAnimator, activity, onFinish, 17));
    }
}
