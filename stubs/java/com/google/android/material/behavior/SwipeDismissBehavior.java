// Stand-in for material's SwipeDismissBehavior (R8 names kept): v = canSwipeDismissView, u = swipeDirection.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** SWIPE_DIRECTION_ANY (2); 0 is start-to-end, 1 end-to-start. */
    public int u = 2;

    public boolean v(View view) {
        return true;
    }
}
