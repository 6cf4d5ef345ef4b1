// Stand-in for play-services-tasks' Tasks (R8 names kept): i = forResult, d = call(callable, executor).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.tasks.FutureResult;

public class fk1 {
    /** A task already complete with value. */
    public static FutureResult i(Object value) {
        FutureResult task = new FutureResult();
        task.setResult(value);
        return task;
    }

    /** A task completed by running callable on executor. */
    public static FutureResult d(Callable callable, Executor executor) {
        FutureResult task = new FutureResult();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
