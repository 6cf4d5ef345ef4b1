// Stand-in for WorkManager's merged small executors (kind 0 = WorkManagerTaskExecutor's main-thread executor).
package o2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public final int kind;
    public final Object owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                mainHandler.post(command);
                return;
            default:
                command.run();
        }
    }
}
