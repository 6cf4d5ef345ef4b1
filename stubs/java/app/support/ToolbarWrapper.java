// Stand-in for appcompat's ToolbarWidgetWrapper: keeps the home description and puts it on the toolbar's navigation button.
package app.support;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence navigationDescription;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Applies the description even when it is empty or home-as-up is off, unlike appcompat.
     */
    public void updateNavigationDescription() {
        toolbar.setNavigationContentDescription(navigationDescription);
    }
}
