// Stand-in for androidx.core's ContextCompat (R8 names kept): b = getColor, c = getColorStateList.
package d0;

import android.content.Context;
import android.content.res.ColorStateList;

public final class i_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static ColorStateList c(Context context, int colorRes) {
        return context.getColorStateList(colorRes);
    }
}
