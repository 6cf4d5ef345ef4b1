// Stand-in for material's NavigationMenuPresenter: the header, the menu view and the top inset they are padded by.
package app.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class NavigationMenuHelper {
    public int topInset;
    public final ViewGroup headerLayout;
    public final View menuView;
    public boolean behindStatusBar = true;

    public NavigationMenuHelper(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        this.headerLayout = header;
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.addView(header);
        this.menuView = menu;
    }
}
