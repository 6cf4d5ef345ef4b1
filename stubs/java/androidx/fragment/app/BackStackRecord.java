// Stand-in for androidx.fragment's BackStackRecord / FragmentTransaction (R8 names kept).
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    static final int OP_ADD = 1;
    static final int OP_HIDE = 4;

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    /** mAddToBackStack. */
    public boolean g;
    /** mAllowAddToBackStack. */
    public boolean h = true;
    /** mName: the back stack entry's name. */
    public String i;
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp: puts the fragment into the container view; opcmd 1 = add. */
    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        ops.add(new Op(opcmd, fragment));
    }

    /** hide. */
    public BackStackRecord i(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    /** commitInternal: runs the transaction at once; returns its back stack index, or -1. */
    public int d(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        return manager.execute(this);
    }

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
