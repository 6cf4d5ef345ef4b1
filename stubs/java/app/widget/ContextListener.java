// Stand-in for AppCompatActivity's OnContextAvailableListener (restores the "androidx:appcompat" state).
package app.widget;

import android.content.Context;

public final class ContextListener implements BaseActivity.OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    /** Takes the saved delegate state back out of the registry; the stand-in delegate has nothing to apply. */
    @Override
    public void onContextAvailable(Context context) {
        activity.v.b.a("androidx:appcompat");
    }
}
