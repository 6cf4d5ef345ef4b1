// Stand-in for appcompat's AppCompatDelegateImpl: builds the action bar from the support toolbar on demand.
package app.widget;

import android.content.Context;

import app.support.ToolbarWrapper;

public final class ActivityDelegate {
    public final Context context;
    /** The toolbar set as the support action bar, or null when there is none. */
    public ToolbarWrapper supportToolbar;
    public ActionBarImpl actionBar;

    public ActivityDelegate(Context context) {
        this.context = context;
    }

    public void ensureActionBar() {
        if (actionBar == null && supportToolbar != null) {
            actionBar = new ActionBarImpl(supportToolbar);
        }
    }

    /** The action bar's context when there is one, else the activity's. */
    public Context getThemedContext() {
        ensureActionBar();
        return actionBar != null ? actionBar.decorToolbar.toolbar.getContext() : context;
    }
}
