/*
 * Opens, closes or toggles the start-side drawer of the static HomeFragment.drawerLayout on a
 * click, with the behaviour fixed by the action code passed to the constructor.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements View.OnClickListener {
    public final int action;

    public DrawerToggleListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Action 0 toggles: if the start drawer exists and is open, every drawer is closed,
        // otherwise openDrawer() runs. Any other code only closes, and does nothing when the start
        // drawer is absent or already shut.
        switch (action) {
            case 0:
                // 8388611 = Gravity.START
                View drawer = HomeFragment.drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                    HomeFragment.drawerLayout.closeDrawers();
                    return;
                } else {
                    HomeFragment.drawerLayout.openDrawer();
                    return;
                }
            default:
                View drawer2 = HomeFragment.drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer2 != null && DrawerLayout.isDrawerOpen(drawer2)) {
                    HomeFragment.drawerLayout.closeDrawers();
                    return;
                }
                return;
        }
    }
}
