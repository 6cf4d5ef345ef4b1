/*
 * Deferred trigger for one pass of the typing animation: steps 0 to 3 replay the Persian text
 * through typeSecondHalf, and any other step replays the English text through typeFirstHalf.
 * AnimationStartClickListener posts either steps 0 to 3 or steps 4 to 7 at fixed delays, so the
 * step number only selects the language.
 */
package app.dialogs;

public final class AnimationStepRunnable implements Runnable {
    public final LoadingAnimator animator;
    public final int step;

    public AnimationStepRunnable(LoadingAnimator loadingAnimator, int step) {
        this.step = step;
        this.animator = loadingAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                LoadingAnimator.typeSecondHalf(this.animator.messageView);
                return;
            case 1:
                LoadingAnimator.typeSecondHalf(this.animator.messageView);
                return;
            case 2:
                LoadingAnimator.typeSecondHalf(this.animator.messageView);
                return;
            case 3:
                LoadingAnimator.typeSecondHalf(this.animator.messageView);
                return;
            case 4:
                LoadingAnimator.typeFirstHalf(this.animator.messageView);
                return;
            case 5:
                LoadingAnimator.typeFirstHalf(this.animator.messageView);
                return;
            case 6:
                LoadingAnimator.typeFirstHalf(this.animator.messageView);
                return;
            // Step 7 and any value outside 0 to 6 land here.
            default:
                LoadingAnimator.typeFirstHalf(this.animator.messageView);
                return;
        }
    }
}
