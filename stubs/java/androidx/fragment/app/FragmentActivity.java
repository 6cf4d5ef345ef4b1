// Stand-in for androidx.fragment's FragmentActivity (with ComponentActivity's back dispatcher and result registry; R8 names kept).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.contract.StartActivityContract;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentActivity extends Activity {
    /** mFragments: its host `r` owns this activity's FragmentManager (`r.v`). */
    public final FragmentController G = new FragmentController(new u_2(this));
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    private final HashMap<Integer, PendingResult> pendingResults = new HashMap<>();
    private int nextRequestCode = 0x7000;
    boolean resumed;

    /** getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher k() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.dispatch()) {
            return;
        }
        FragmentManager manager = G.r.v;
        if (manager.B() > 0) {
            manager.M();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        G.r.v.dispatchResume();
    }

    @Override
    protected void onPause() {
        G.r.v.dispatchPause();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        G.r.v.dispatchDestroy();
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

    /** FragmentController: `r` = mHost. */
    public static final class FragmentController {
        public final u_2 r;

        public FragmentController(u_2 host) {
            this.r = host;
        }
    }

    /** OnBackPressedCallback. */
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

        /** addCallback(owner, callback); the owner's lifecycle is not tracked here. */
        public final void a(Object owner, OnBackPressedCallback callback) {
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
