// Stand-in for WorkManager's Clock (held by DelayedWorkTracker).
package app.widget;

public interface Clock {
}
