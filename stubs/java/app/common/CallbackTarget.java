// Stand-in for Crashlytics' UserMetadata: the session id and the store its keys are written to.
package app.common;

import app.storage.ResultSink;

public final class CallbackTarget {
    public final String name;
    public final ResultSink sink;

    public CallbackTarget(String name, ResultSink sink) {
        this.name = name;
        this.sink = sink;
    }
}
