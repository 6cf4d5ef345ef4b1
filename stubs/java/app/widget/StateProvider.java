// Stand-in for AppCompatActivity's "androidx:appcompat" SavedStateProvider.
package app.widget;

import android.os.Bundle;

public final class StateProvider implements BaseActivity.SavedStateProvider {
    public final BaseActivity activity;

    public StateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    /** The stand-in AppCompat delegate keeps no state of its own, so the bundle is empty. */
    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
