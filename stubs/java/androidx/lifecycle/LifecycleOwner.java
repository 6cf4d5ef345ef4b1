// Stand-in for androidx.lifecycle's LifecycleOwner.
package androidx.lifecycle;

/**
 * Returns LifecycleRegistry, not Lifecycle.
 */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
