/*
 * Appends one character to the TextView: a letter for steps 0 and 1, and a space for any other
 * step. typeSecondHalf posts steps 0, 1 and 2 at 800, 900 and 1000 ms.
 */
package app.dialogs;

import android.widget.TextView;

public final class ArabicCharAppendRunnable implements Runnable {
    public final TextView view;
    public final int step;

    public ArabicCharAppendRunnable(TextView textView, int step) {
        this.step = step;
        this.view = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                this.view.append("ط");
                return;
            case 1:
                this.view.append("ع");
                return;
            default:
                this.view.append(" ");
                return;
        }
    }
}
