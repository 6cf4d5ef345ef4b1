// Stand-in for androidx.lifecycle's LifecycleOwner (R8 names kept): h() = getLifecycle().
package androidx.lifecycle;

public interface r_2 {
    t_2 h();
}
