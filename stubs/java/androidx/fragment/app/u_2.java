// Stand-in for androidx.fragment's FragmentActivity.HostCallbacks (R8 names kept): v = the host's FragmentManager.
package androidx.fragment.app;

public final class u_2 {
    public final FragmentActivity activity;
    public final FragmentManager v;

    public u_2(FragmentActivity activity) {
        this.activity = activity;
        this.v = new FragmentManager(activity);
    }
}
