/*
 * A single static helper that queues one CharAppendRunnable for a text view and hands back the
 * handler, so calls can be chained.
 */
package com.syrorix.app.widget;

import android.os.Handler;
import android.widget.TextView;

import app.dialogs.CharAppendRunnable;

public final class TypingScheduler {

    private TypingScheduler() {
    }

    /**
     * Posts step `step` of the typing animation on handler after delayMs and returns the same
     * handler, so calls can be chained.
     */
    public static Handler schedule(TextView view, int step, Handler handler, long delayMs) {
        handler.postDelayed(new CharAppendRunnable(view, step), delayMs);
        return handler;
    }
}
