// Stand-in for WorkManager's TaskExecutor (R8 names kept): a() = getMainThreadExecutor().
package o2;

import java.util.concurrent.Executor;

public interface a_2 {
    Executor a();
}
