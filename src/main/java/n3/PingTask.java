/*
 * Meant to run off the UI thread: PingWorker measures the server, and the result text is posted
 * back to the UI thread.
 */
package n3;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

/** Pings one server and writes the latency, such as "42 ms", or "N/A" into its row. */
public final class PingTask implements Runnable {
    public final String serverIp;
    public final TextView pingText;
    public final Activity activity;
    public final Context context;
    public final PingWorker worker = new PingWorker();

    public PingTask(String serverIp, TextView pingText, Activity activity, Context context) {
        this.serverIp = serverIp;
        this.pingText = pingText;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        long millis = worker.ping(serverIp);
        // A negative result means the ping failed and shows as N/A.
        String text = millis < 0 ? "N/A" : millis + " ms";
        activity.runOnUiThread(() -> {
            // The text is written only while the view's tag still holds this task, so a view that
            // has been given a newer task keeps that task's result.
            if (pingText.getTag() == this) {
                pingText.setText(text);
            }
        });
    }
}
