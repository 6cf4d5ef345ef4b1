// Stand-in for appcompat's AppCompatResources.getDrawable: loads a drawable with the context's theme.
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // A plain Context.getDrawable that bypasses appcompat's resource manager.
        return context.getDrawable(resId);
    }
}
