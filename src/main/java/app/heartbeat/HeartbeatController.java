/*
 * Coordinates heartbeat bookkeeping around a HeartbeatStorage reached through storeRef, a factory
 * built from the context and package name. getHeartbeatStatus checks readiness synchronously,
 * while payload building and recording run as HeartbeatTask jobs on the supplied executor. Those
 * tasks lock this controller, the same monitor the synchronized status check holds, so storage
 * access is serialized. Both async paths consult ContextChecker on Android N and later and skip
 * the task when it reports false.
 */
package app.heartbeat;

import app.compat.ContextChecker;

import app.inject.Provider;

import app.provider.HeartbeatStorageFactory;

import app.tasks.FutureResult;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.fk1;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatInfoSource, HeartbeatStatusSource {

    public final Provider agentProvider;
    public final Context context;
    public final Executor executor;
    public final Set providers;
    public final Provider storeRef;

    public HeartbeatController(Context context, String packageName, Set providers, Provider provider, Executor executor) {
        HeartbeatStorageFactory factory = new HeartbeatStorageFactory(context, packageName);
        this.providers = providers;
        this.executor = executor;
        this.agentProvider = provider;
        this.context = context;
        this.storeRef = factory;
    }

    public final synchronized int getHeartbeatStatus() {
        long now = System.currentTimeMillis();
        HeartbeatStorage store = (HeartbeatStorage) storeRef.get();
        // A ready store is marked recorded and 3 is returned; otherwise 1 is returned and the
        // store is untouched.
        if (store.isReady(now)) {
            store.markRecorded();
            return 3;
        }
        return 1;
    }

    public final FutureResult getHeartbeatPayloadAsync() {
        boolean canRead;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            canRead = ContextChecker.isUnlocked(context);
        } else {
            canRead = true;
        }
        if (!canRead) {
            return fk1.i("");
        }
        return fk1.d(new HeartbeatTask(0, this), executor);
    }

    public final void recordHeartbeatAsync() {
        // With no providers registered nothing is recorded; the payload path has no such check.
        if (providers.size() <= 0) {
            fk1.i(null);
            return;
        }
        boolean canRead;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            canRead = ContextChecker.isUnlocked(context);
        } else {
            canRead = true;
        }
        if (!canRead) {
            fk1.i(null);
            return;
        }
        fk1.d(new HeartbeatTask(1, this), executor);
    }
}
