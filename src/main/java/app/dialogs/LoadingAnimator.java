/*
 * Holds the loading dialog's views and spin animation, and types the status message into
 * messageView through chains of delayed steps. Each chain starts from a fresh Handler and feeds
 * the Handler returned by every TypingScheduler.schedule call into the next one, ending with a
 * direct postDelayed of the last step. AnimationStartClickListener reads the four fields, and
 * AnimationStepRunnable calls the two typing methods.
 */
package app.dialogs;

import android.os.Handler;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorix.app.ui.BaseDialog;
import com.syrorix.app.widget.TypingScheduler;

public final class LoadingAnimator {
    public RotateAnimation spinAnimation;
    public BaseDialog dialog;
    public ImageView logoView;
    public TextView messageView;

    /**
     * The delays rise steadily from 200 to 1700 ms, and the last step is a plain postDelayed at
     * 1700 ms from this call, so the chain reads as a timeline measured from the call rather than
     * from the step before.
     */
    public static void typeFirstHalf(TextView textView) {
        // Nesting runs inside out: the innermost call (step 0 at 200 ms) is made first and the
        // outermost (step 4 at 1600 ms) last. In delay order the steps are 0, then 6 to 14, then 1
        // to 4, with step 5 appended at 1700 ms. Only step 0 replaces the text, so a replayed run
        // starts over instead of doubling the message.
        TypingScheduler.schedule(textView, 4,
                TypingScheduler.schedule(textView, 3,
                        TypingScheduler.schedule(textView, 2,
                                TypingScheduler.schedule(textView, 1,
                                        TypingScheduler.schedule(textView, 14,
                                                TypingScheduler.schedule(textView, 13,
                                                        TypingScheduler.schedule(textView, 12,
                                                                TypingScheduler.schedule(textView, 11,
                                                                        TypingScheduler.schedule(textView, 10,
                                                                                TypingScheduler.schedule(textView, 9,
                                                                                        TypingScheduler.schedule(textView, 8,
                                                                                                TypingScheduler.schedule(textView, 7,
                                                                                                        TypingScheduler.schedule(textView, 6,
                                                                                                                TypingScheduler.schedule(textView, 0,
                                                                                                                        new Handler(),
                                                                                                                        200L),
                                                                                                                400L),
                                                                                                        500L),
                                                                                                600L),
                                                                                        700L),
                                                                                800L),
                                                                        900L),
                                                                1000L),
                                                        1100L),
                                                1200L),
                                        1300L),
                                1400L),
                        1500L),
                1600L).postDelayed(new CharAppendRunnable(textView, 5), 1700L);
    }

    /**
     * Types the Persian message over 1.8 s by mixing three chains: CharAppendRunnable steps from
     * 100 to 700 ms, ArabicCharAppendRunnable steps from 800 to 1000 ms, then CharAppendRunnable
     * again from 1100 to 1800 ms.
     */
    public static void typeSecondHalf(TextView textView) {
        // In delay order, step 15 resets the text at 100 ms, steps 24 to 29 follow every 100 ms up
        // to 700 ms, and step 0 of ArabicCharAppendRunnable closes this chain at 800 ms.
        TypingScheduler.schedule(textView, 29,
                TypingScheduler.schedule(textView, 28,
                        TypingScheduler.schedule(textView, 27,
                                TypingScheduler.schedule(textView, 26,
                                        TypingScheduler.schedule(textView, 25,
                                                TypingScheduler.schedule(textView, 24,
                                                        TypingScheduler.schedule(textView, 15,
                                                                new Handler(),
                                                                100L),
                                                        200L),
                                                300L),
                                        400L),
                                500L),
                        600L),
                700L).postDelayed(new ArabicCharAppendRunnable(textView, 0), 800L);

        // These two posts use their own Handlers but keep the same 100 ms rhythm, filling the 900
        // and 1000 ms slots between the two chains.
        new Handler().postDelayed(new ArabicCharAppendRunnable(textView, 1), 900L);

        new Handler().postDelayed(new ArabicCharAppendRunnable(textView, 2), 1000L);

        // The second chain resumes at 1100 ms with step 16 and ends with step 23 at 1800 ms, which
        // is why AnimationStartClickListener spaces Persian runs 1900 ms apart.
        TypingScheduler.schedule(textView, 22,
                TypingScheduler.schedule(textView, 21,
                        TypingScheduler.schedule(textView, 20,
                                TypingScheduler.schedule(textView, 19,
                                        TypingScheduler.schedule(textView, 18,
                                                TypingScheduler.schedule(textView, 17,
                                                        TypingScheduler.schedule(textView, 16,
                                                                new Handler(),
                                                                1100L),
                                                        1200L),
                                                1300L),
                                        1400L),
                                1500L),
                        1600L),
                1700L).postDelayed(new CharAppendRunnable(textView, 23), 1800L);
    }
}
