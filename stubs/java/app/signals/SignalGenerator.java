// Stand-in for the ads SDK's SignalGeneratorImpl: the webview-init state its init callback updates.
package app.signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public final SignalReporter.Sink eventSink = new SignalReporter.Sink();
    public final String eventSource;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public SignalGenerator(String eventSource) {
        this.eventSource = eventSource;
    }

    public void initializeWebView() {
    }
}
