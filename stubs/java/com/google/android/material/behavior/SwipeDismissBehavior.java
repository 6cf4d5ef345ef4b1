// Stand-in for material's SwipeDismissBehavior (R8 names kept): v = canSwipeDismissView, u = swipeDirection.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int u = SWIPE_DIRECTION_ANY;

    public boolean v(View view) {
        return true;
    }
}
