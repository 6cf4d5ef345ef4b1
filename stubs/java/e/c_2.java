// Stand-in for appcompat's ActionBarDrawerToggle.Delegate (R8 names kept): the toggle's view of its host bar.
package e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface c_2 {
    /** The bar's themed context. */
    Context n();

    /** Sets the navigation content description from a string resource (0 restores the default). */
    void l(int resourceId);

    /** The default up indicator. */
    Drawable i();
}
