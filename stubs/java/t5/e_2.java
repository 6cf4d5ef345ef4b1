// Stand-in for the UMP consent SDK's consent-data store (R8 names kept): the SDK's preferences and the keys written so far.
package t5;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.cs0;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class e_2 {
    private final Context context;
    /** The SDK's own preferences. */
    public final SharedPreferences b;
    /** Keys written through the storage action, saved as "written_values". */
    public final Set<String> c;

    public e_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = this.context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
        c = new HashSet<>(b.getStringSet("written_values", Collections.emptySet()));
    }

    /** The stored value of each written key, as text; keys with no value are left out. */
    public Map<String, String> a() {
        Map<String, String> stored = new HashMap<>();
        for (String key : c) {
            cs0 target = cs0.C(context, key);
            if (target == null) {
                continue;
            }
            Object value = context.getSharedPreferences(target.r, 0).getAll().get(target.s);
            if (value != null) {
                stored.put(key, String.valueOf(value));
            }
        }
        return stored;
    }
}
