// Stand-in for a Firebase Analytics (measurement) flag supplier holder (R8 names kept): s supplies the q8_2 flags.
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final r8_2 s = new r8_2();

    private final q8_2 flags = new q8_2();

    public Object get() {
        return flags;
    }
}
