// Stand-in for Crashlytics' analytics event receiver (app-exception events).
package app.analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle params);
}
