// Stand-in for androidx.lifecycle's CreationExtras (R8 names kept): a = the key-to-value map.
package g1;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();

    public Object get(Key key) {
        return a.get(key);
    }

    /** CreationExtras.Key. */
    public static final class Key {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
