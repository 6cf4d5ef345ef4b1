// Stand-in for appcompat's WindowDecorActionBar: an action bar backed by a toolbar.
package app.widget;

import app.support.ToolbarWrapper;

public final class ActionBarImpl {
    public final ToolbarWrapper decorToolbar;

    public ActionBarImpl(ToolbarWrapper decorToolbar) {
        this.decorToolbar = decorToolbar;
    }
}
