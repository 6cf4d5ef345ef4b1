// Stand-in for androidx.lifecycle's ReportFragment: forwards the activity's lifecycle to its registry (below API 29).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

public class h0_2 extends Fragment {

    public h0_2() {
    }

    /** Hands the event to the activity's registry when the activity is a LifecycleOwner. */
    public static void dispatch(Activity activity, l_2 event) {
        if (activity instanceof r_2) {
            t_2 lifecycle = ((r_2) activity).h();
            if (lifecycle != null) {
                lifecycle.e(event);
            }
        }
    }

    // From API 29 on, g0_2 (activity lifecycle callbacks) does the dispatching.
    private void dispatch(l_2 event) {
        if (Build.VERSION.SDK_INT < 29) {
            dispatch(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(l_2.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(l_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(l_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(l_2.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(l_2.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(l_2.ON_DESTROY);
    }
}
