// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher: only its DispatchRunnable, which hands one event to the registry, once.
package androidx.lifecycle;

public final class ServiceLifecycleDispatcher {

    public static final class DispatchRunnable implements Runnable {
        private final LifecycleRegistry registry;
        private final Lifecycle.Event event;
        private boolean executed;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!executed) {
                registry.handleLifecycleEvent(event);
                executed = true;
            }
        }
    }
}
