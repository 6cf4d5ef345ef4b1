// Stand-in for the UMP consent SDK's storage-key resolver (R8 names kept): which preferences file holds a key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class cs0 {
    /** Preferences file name. */
    public final String r;
    /** Entry key inside that file. */
    public final String s;

    public cs0(String r, String s) {
        this.r = r;
        this.s = s;
    }

    /**
     * IAB keys (IABTCF_*, IABGPP_*, IABUSPrivacy_String) live in the app's default preferences, other
     * keys in the SDK's own file. An empty key maps to nothing (null).
     */
    public static cs0 C(Context context, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        if (key.startsWith("IABTCF_") || key.startsWith("IABGPP_") || key.equals("IABUSPrivacy_String")) {
            return new cs0(context.getPackageName() + "_preferences", key);
        }
        return new cs0("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", key);
    }
}
