// Stand-in for the ads SDK's flag registry singleton: answers each flag with its override or default.
package app.adrequest;

import com.google.android.gms.internal.ads.cf;

import java.util.concurrent.ConcurrentHashMap;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final Store store = new Store();

    public static final class Store {
        public final ConcurrentHashMap<cf, Object> overrides = new ConcurrentHashMap<>();

        public Object get(cf flag) {
            Object value = overrides.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
