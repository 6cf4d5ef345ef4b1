// Stand-in for androidx.core's ResourcesCompat font loading (R8 names kept): b = getFont, c = loadFont.
package e0;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class q_2 {
    /** A restricted context loads no font. */
    public static Typeface b(Context context, int fontRes) {
        if (context.isRestricted()) {
            return null;
        }
        return context.getResources().getFont(fontRes);
    }

    /** Fills value with the resource, loads the font synchronously and applies style; the callback is not used. */
    public static Typeface c(Context context, int id, TypedValue value, int style, k.x0_2 callback,
                             boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        context.getResources().getValue(id, value, true);
        // Always loads synchronously, ignoring callback and isCachedOnly; ResourcesCompat can
        // fetch downloadable fonts asynchronously through the callback.
        Typeface font = context.getResources().getFont(id);
        if (font != null && style != 0 && font.getStyle() != style) {
            font = Typeface.create(font, style);
        }
        return font;
    }
}
