// Stand-in for the ads SDK's flag object (R8 name kept): a key with its default value.
package com.google.android.gms.internal.ads;

public final class cf {
    public final String key;
    public final Object defaultValue;

    public cf(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
