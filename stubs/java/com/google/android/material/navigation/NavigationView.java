// Stand-in for material's NavigationView (R8 names kept): an insets frame holding the menu presenter z.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

import app.navigation.InsetsFrameLayout;
import app.navigation.NavigationMenuHelper;

public class NavigationView extends InsetsFrameLayout {
    public final NavigationMenuHelper z;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        z = new NavigationMenuHelper(context);
        addView(z.menuView);
    }
}
