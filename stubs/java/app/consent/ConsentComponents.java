// Stand-in for the UMP consent SDK's component graph: one per process, with providers of the info and the form loader.
package app.consent;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final LazyProvider infoProvider = new LazyProvider(ConsentInfo::new);
    public final LazyProvider loaderProvider = new LazyProvider(FormLoader::new);

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
