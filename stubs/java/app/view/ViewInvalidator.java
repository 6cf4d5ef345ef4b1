// Stand-in for androidx.core's ViewCompat.postInvalidateOnAnimation.
package app.view;

import android.view.View;

public final class ViewInvalidator {
    private ViewInvalidator() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
