// Stand-in for androidx.lifecycle's LifecycleRegistry: handleLifecycleEvent moves the state and tells the observers.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry {

    /** LifecycleEventObserver. */
    public interface Observer {
        void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
    }

    private final LifecycleOwner owner;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = provider;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // Sets the state straight from the event and passes on that one event, with no main-thread
        // check.
        state = event.getTargetState();
        for (Observer observer : observers) {
            observer.onStateChanged(owner, event);
        }
        if (state == Lifecycle.State.DESTROYED) {
            observers.clear();
        }
    }

    /** A new observer is first brought up to the current state. */
    public void addObserver(Observer observer) {
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        Lifecycle.State reached = Lifecycle.State.INITIALIZED;
        while (reached.compareTo(state) < 0) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(reached);
            observer.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
        observers.add(observer);
    }
}
