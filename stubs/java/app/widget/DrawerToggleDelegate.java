// Stand-in for appcompat's ActionBarDrawerToggle.Delegate (the three methods the app implements).
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    void setActionBarDescription(int resId);

    Drawable getThemeUpIndicator();

    Context getActionBarThemedContext();
}
