// Stand-in for the UMP consent SDK's ConsentDebugSettings (R8 names kept).
package com.google.android.gms.internal.ads;

public class f1_2 {
    /** Debug on (test device). */
    public boolean r;
    /** Debug geography: 0 disabled, 1 EEA, 2 not EEA. */
    public int s;

    public f1_2(int kind, int geography) {
        this.s = geography;
    }
}
