/*
 * Applies one step of the typed status text to a TextView, where steps 0 to 14 make up an English
 * message and steps 15 to 29 a Persian one. Only steps 0 and 15 replace the text; every other step
 * appends, so a sequence must begin with one of those two or the new characters pile onto whatever
 * was shown before. LoadingAnimator posts these steps out of numeric order, and it is the order of
 * their delays, not of their numbers, that decides the spelling.
 */
package app.dialogs;

import android.widget.TextView;

public final class CharAppendRunnable implements Runnable {
    public final TextView view;
    public final int step;

    public CharAppendRunnable(TextView textView, int step) {
        this.step = step;
        this.view = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                // Played in the delay order typeFirstHalf gives them (0, then 6 to 14, then 1 to
                // 5), the English steps spell "Disconnecting...": "D", then "isconnect", "in", "g"
                // and three dots.
                this.view.setText("D");
                return;
            case 1:
                this.view.append("in");
                return;
            case 2:
                this.view.append("g");
                return;
            case 3:
                this.view.append(".");
                return;
            case 4:
                this.view.append(".");
                return;
            case 5:
                this.view.append(".");
                return;
            case 6:
                this.view.append("i");
                return;
            case 7:
                this.view.append("s");
                return;
            case 8:
                this.view.append("c");
                return;
            case 9:
                this.view.append("o");
                return;
            case 10:
                this.view.append("n");
                return;
            case 11:
                this.view.append("n");
                return;
            case 12:
                this.view.append("e");
                return;
            case 13:
                this.view.append("c");
                return;
            case 14:
                this.view.append("t");
                return;
            case 15:
                // Resets the text to start the Persian phrase. typeSecondHalf follows it with
                // steps 24 to 29, then its own three characters, then steps 16 to 23.
                this.view.setText("د");
                return;
            case 16:
                this.view.append("ا");
                return;
            case 17:
                this.view.append("ت");
                return;
            case 18:
                this.view.append("ص");
                return;
            case 19:
                this.view.append("ا");
                return;
            case 20:
                this.view.append("ل");
                return;
            case 21:
                this.view.append(".");
                return;
            case 22:
                this.view.append(".");
                return;
            case 23:
                this.view.append(".");
                return;
            case 24:
                this.view.append("ر");
                return;
            case 25:
                this.view.append("ح");
                return;
            case 26:
                this.view.append("ا");
                return;
            case 27:
                this.view.append("ل");
                return;
            case 28:
                this.view.append(" ");
                return;
            default:
                // Step 29 and any value above 29 or below 0 take this branch.
                this.view.append("ق");
                return;
        }
    }
}
