// Stand-in for WorkManager's Scheduler (held by DelayedWorkTracker).
package work;

public interface Scheduler {
}
