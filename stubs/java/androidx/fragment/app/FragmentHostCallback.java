// Stand-in for androidx.fragment's FragmentHostCallback (the host of FragmentActivity's fragments): holds its FragmentManager.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentActivity activity) {
        this.mFragmentManager = new FragmentManager(activity);
    }
}
