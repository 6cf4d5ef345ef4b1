// Stand-in for androidx.lifecycle's LifecycleRegistry (R8 names kept): e(event) moves the state and tells the observers.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class t_2 {

    /** LifecycleEventObserver. */
    public interface Observer {
        void onStateChanged(r_2 owner, l_2 event);
    }

    private final r_2 owner;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private l_2.State state = l_2.State.INITIALIZED;

    public t_2(r_2 provider) {
        this.owner = provider;
    }

    /** handleLifecycleEvent. */
    public void e(l_2 event) {
        state = event.getTargetState();
        for (Observer observer : observers) {
            observer.onStateChanged(owner, event);
        }
        if (state == l_2.State.DESTROYED) {
            observers.clear();
        }
    }

    /** A new observer is first brought up to the current state. */
    public void addObserver(Observer observer) {
        if (state == l_2.State.DESTROYED) {
            return;
        }
        l_2.State reached = l_2.State.INITIALIZED;
        while (reached.compareTo(state) < 0) {
            l_2 event = l_2.upFrom(reached);
            observer.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
        observers.add(observer);
    }
}
