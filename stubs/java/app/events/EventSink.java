// Stand-in for androidx.profileinstaller's DiagnosticsCallback.
package app.events;

public interface EventSink {
    void profileInstallerCompressingDiagnostic();

    void onResultReceived(int code, Object data);
}
