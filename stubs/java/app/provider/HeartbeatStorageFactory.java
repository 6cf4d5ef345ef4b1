// Stand-in for Firebase's lazy HeartBeatInfoStorage provider: builds the storage once, then returns it.
package app.provider;

import android.content.Context;

import app.heartbeat.HeartbeatStorage;
import app.inject.Provider;

public final class HeartbeatStorageFactory implements Provider {
    public final Context context;
    public final String packageName;
    private HeartbeatStorage storage;

    public HeartbeatStorageFactory(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public synchronized Object get() {
        if (storage == null) {
            storage = new HeartbeatStorage(context, packageName);
        }
        return storage;
    }
}
