// Stand-in for appcompat's ActionBarDrawerToggle: follows the drawer's slide position.
package app.widget;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ActionBarToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    /** 0 = closed, 1 = open. */
    public float position;

    public ActionBarToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        position = Math.min(1f, Math.max(0f, slideOffset));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only stores the position; ActionBarDrawerToggle also sets the close-drawer description
        // on the action bar.
        position = 1f;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        position = 0f;
    }
}
