// Stand-in for androidx.core's ViewCompat: offsets views and hands insets down to them.
package app.view;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewSupport {
    /** Per-view animators, as ViewCompat keeps them. */
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    /**
     * Passes on only the system window insets and returns nothing; ViewCompat returns the
     * resulting insets.
     */
    public static void dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsets platform = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom()))
                .build();
        view.dispatchApplyWindowInsets(platform);
    }
}
