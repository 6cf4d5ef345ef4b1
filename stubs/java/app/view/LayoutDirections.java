// Stand-in for androidx.core's ViewCompat.getLayoutDirection (1 = RTL).
package app.view;

import android.view.View;

public final class LayoutDirections {
    private LayoutDirections() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
