// Stand-in for androidx.lifecycle's ViewModelStoreOwner (R8 names kept): f() = getViewModelStore().
package androidx.lifecycle;

public interface r0_2 {
    q0_2 f();
}
