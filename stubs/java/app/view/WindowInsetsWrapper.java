// Stand-in for androidx.core's WindowInsetsCompat: system window insets by edge.
package app.view;

import app.graphics.InsetValues;

public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(InsetValues systemInsets) {
        this.impl = new WindowInsetsImpl(systemInsets);
    }

    public int getLeft() {
        return impl.getSystemInsets().left;
    }

    public int getTop() {
        return impl.getSystemInsets().top;
    }

    public int getRight() {
        return impl.getSystemInsets().right;
    }

    public int getBottom() {
        return impl.getSystemInsets().bottom;
    }
}
