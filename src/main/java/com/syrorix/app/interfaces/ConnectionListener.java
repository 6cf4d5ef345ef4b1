/*
 * Callback pair implemented by HomeCallbacks; VpnController delivers onConnectionResult on the
 * main thread.
 */
package com.syrorix.app.interfaces;

/** Told the result of the check that runs once a connection is up, and when the timer text changes. */
public interface ConnectionListener {
    /** result is the measured delay in ms, or a text containing "-1" when the check failed. */
    void onConnectionResult(String result);

    /**
     * Called after the timer or the extension state changes.
     */
    void refreshTimerText();
}
