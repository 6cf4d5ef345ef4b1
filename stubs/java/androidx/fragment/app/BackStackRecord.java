// Stand-in for androidx.fragment's BackStackRecord / FragmentTransaction.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    static final int OP_ADD = 1;
    static final int OP_HIDE = 4;

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    /** The back stack entry's name. */
    public String mName;
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Puts the fragment into the container view; opcmd 1 = add. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        ops.add(new Op(opcmd, fragment));
    }

    public BackStackRecord hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    /** Runs the transaction at once; returns its back stack index, or -1. */
    public int commitInternal(boolean allowStateLoss) {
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
