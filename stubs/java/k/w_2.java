// Stand-in for appcompat's AppCompatDrawableManager (R8 names kept): one shared instance loading drawables.
package k;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class w_2 {
    private static w_2 instance;

    /** The resource manager (ResourceManagerInternal). */
    public final ResourceManager a = new ResourceManager();

    public static synchronized w_2 a() {
        if (instance == null) {
            instance = new w_2();
        }
        return instance;
    }

    public static class ResourceManager {
        /** The drawable for the id; an unknown id throws when failIfNotKnown, else gives null. */
        public Drawable g(Context context, int resId, boolean failIfNotKnown) {
            try {
                // Loads straight from the context, without the tinting and caching that
                // ResourceManagerInternal applies.
                return context.getDrawable(resId);
            } catch (Resources.NotFoundException ex) {
                if (failIfNotKnown) {
                    throw ex;
                }
                return null;
            }
        }
    }
}
