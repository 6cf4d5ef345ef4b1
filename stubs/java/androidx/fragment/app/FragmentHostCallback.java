// Stand-in for androidx.fragment's FragmentHostCallback (the host of FragmentActivity's fragments): holds its FragmentManager.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentActivity activity;
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
        this.mFragmentManager = new FragmentManager(activity);
    }
}
