// Stand-in for androidx.fragment's FragmentManager: runs transactions at once under Robolectric.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentManager {
    /** Committed transactions that were added to the back stack. */
    public final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    /** Undoes the top transaction; false when the back stack is empty. */
    public boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = mBackStack.remove(mBackStack.size() - 1);
        // The added fragments leave first, then the hidden ones come back.
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            BackStackRecord.Op op = record.ops.get(i);
            if (op.cmd == BackStackRecord.OP_ADD) {
                removeFragment(op.fragment);
            }
        }
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            BackStackRecord.Op op = record.ops.get(i);
            if (op.cmd == BackStackRecord.OP_HIDE) {
                showFragment(op.fragment);
            }
        }
        return true;
    }

    int execute(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            if (op.cmd == BackStackRecord.OP_ADD) {
                addFragment(op.fragment);
            } else if (op.cmd == BackStackRecord.OP_HIDE) {
                hideFragment(op.fragment);
            } else {
                throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
        int index = -1;
        if (record.mAddToBackStack) {
            mBackStack.add(record);
            index = mBackStack.size() - 1;
        }
        // Hidden fragments are paused here, while androidx leaves a hidden fragment resumed and
        // only calls onHiddenChanged.
        for (BackStackRecord.Op op : record.ops) {
            if (op.cmd == BackStackRecord.OP_HIDE) {
                op.fragment.performPause();
            }
        }
        for (BackStackRecord.Op op : record.ops) {
            if (op.cmd == BackStackRecord.OP_ADD && host.resumed && !op.fragment.mHidden) {
                op.fragment.performResume();
            }
        }
        return index;
    }

    private void addFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        ViewGroup container = host.findViewById(fragment.mContainerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(fragment.mContainerId) + " for fragment " + fragment);
        }
        fragment.mHost = host;
        added.add(fragment);
        fragment.mView = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
        }
    }

    private void hideFragment(Fragment fragment) {
        fragment.mHidden = true;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(View.GONE);
        }
    }

    private void showFragment(Fragment fragment) {
        fragment.mHidden = false;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(View.VISIBLE);
        }
        // Showing resumes the fragment again, which androidx does not need because hiding never
        // paused it.
        if (host.resumed && added.contains(fragment)) {
            fragment.performResume();
        }
    }

    /**
     * Neither onDestroy nor onDetach is called, and this stub Fragment has neither.
     */
    private void removeFragment(Fragment fragment) {
        fragment.performPause();
        fragment.onStop();
        View view = fragment.mView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.onDestroyView();
        fragment.mView = null;
        added.remove(fragment);
        fragment.mHost = null;
    }

    void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (!fragment.mHidden) {
                fragment.performResume();
            }
        }
    }

    /** The activity is destroyed: every fragment's view goes, the newest first. */
    void dispatchDestroy() {
        for (int i = added.size() - 1; i >= 0; i--) {
            removeFragment(added.get(i));
        }
    }

    void dispatchPause() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.performPause();
        }
    }
}
