// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable: hands one event to the registry, once.
package androidx.lifecycle;

public final class m0_2 implements Runnable {
    private final t_2 registry;
    private final l_2 event;
    private boolean executed;

    public m0_2(t_2 registry, l_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.e(event);
            executed = true;
        }
    }
}
