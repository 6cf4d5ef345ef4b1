// Stand-in for androidx.fragment's Fragment: run by the stand-in FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.contract.StartActivityContract;

public class Fragment {
    FragmentActivity mHost;
    View mView;
    int mContainerId;
    String mTag;
    boolean mHidden;
    boolean mResumed;

    public Fragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    final void performResume() {
        if (!mResumed) {
            mResumed = true;
            onResume();
        }
    }

    final void performPause() {
        if (mResumed) {
            mResumed = false;
            onPause();
        }
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /**
     * Callable from a field initializer: the launcher finds the host activity only when launched,
     * and the host hands the result to the callback.
     */
    public final ActivityResultLauncher<Intent> registerForActivityResult(
            StartActivityContract contract, ActivityResultCallback<ActivityResult> callback) {
        // This launcher is not tied to a result registry, so a result is lost if the host activity
        // is recreated before it arrives.
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input) {
                FragmentActivity activity = requireActivity();
                activity.launchForResult(contract.createIntent(activity, input), contract, callback);
            }
        };
    }
}
