// Stand-in for androidx.fragment's FragmentActivity (with ComponentActivity's back dispatcher and result registry).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.contract.StartActivityContract;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentActivity extends Activity {
    /** Its host owns this activity's FragmentManager. */
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    private final HashMap<Integer, PendingResult> pendingResults = new HashMap<>();
    private int nextRequestCode = 0x7000;
    boolean resumed;

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.dispatch()) {
            return;
        }
        FragmentManager manager = mFragments.mHost.mFragmentManager;
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        mFragments.mHost.mFragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        mFragments.mHost.mFragmentManager.dispatchPause();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // No onStart or onStop reaches the fragments, so a fragment gets onStop only when removed
        // here, while androidx stops fragments along with the activity.
        mFragments.mHost.mFragmentManager.dispatchDestroy();
        super.onDestroy();
    }

    /** Starts the intent for a result; onActivityResult hands the parsed result to the callback. */
    public final void launchForResult(Intent intent, StartActivityContract contract,
                                      ActivityResultCallback<ActivityResult> callback) {
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, new PendingResult(contract, callback));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PendingResult pending = pendingResults.remove(requestCode);
        if (pending == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        pending.callback.onActivityResult(pending.contract.parseResult(resultCode, data));
    }

    private static final class PendingResult {
        final StartActivityContract contract;
        final ActivityResultCallback<ActivityResult> callback;

        PendingResult(StartActivityContract contract, ActivityResultCallback<ActivityResult> callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    public static final class FragmentController {
        public final FragmentHostCallback mHost;

        public FragmentController(FragmentHostCallback host) {
            this.mHost = host;
        }
    }

    public abstract static class OnBackPressedCallback {
        public boolean enabled;

        public OnBackPressedCallback(boolean enabled) {
            this.enabled = enabled;
        }

        public abstract void handleOnBackPressed();
    }

    /** OnBackPressedDispatcher: the newest enabled callback handles a back press. */
    public static final class OnBackPressedDispatcher {
        private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

        /** The owner's lifecycle is not tracked here. */
        public final void addCallback(Object owner, OnBackPressedCallback callback) {
            callbacks.add(callback);
        }

        boolean dispatch() {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                OnBackPressedCallback callback = callbacks.get(i);
                if (callback.enabled) {
                    callback.handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }
}
