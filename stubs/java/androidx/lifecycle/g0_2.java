// Stand-in for androidx.lifecycle's ReportFragment.LifecycleCallbacks (API 29+ dispatch), with its Kotlin companion.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class g0_2 implements Application.ActivityLifecycleCallbacks {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        h0_2.dispatch(activity, l_2.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        h0_2.dispatch(activity, l_2.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        h0_2.dispatch(activity, l_2.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        h0_2.dispatch(activity, l_2.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        h0_2.dispatch(activity, l_2.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        h0_2.dispatch(activity, l_2.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
