// Stand-in for androidx.core's WindowInsetsCompat.Impl: holds the system window insets.
package app.view;

import app.graphics.InsetValues;

public final class WindowInsetsImpl {
    private final InsetValues systemInsets;

    public WindowInsetsImpl(InsetValues systemInsets) {
        this.systemInsets = systemInsets;
    }

    public InsetValues getSystemInsets() {
        return systemInsets;
    }

    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return new WindowInsetsWrapper(InsetValues.NONE);
    }
}
