// Stand-in for a Firebase Analytics (measurement) phenotype flag accessor (R8 name kept).
package com.google.android.gms.internal.measurement;

public final class oa {
    private oa() {
    }

    public static boolean a() {
        return true;
    }
}
