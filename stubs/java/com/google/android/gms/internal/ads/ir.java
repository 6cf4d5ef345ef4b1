// Stand-in for the UMP consent SDK's consent-info request model (R8 names kept): a plain data holder.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class ir {
    /** AdMob application id. */
    public String r;
    /** Advertising id. */
    public String s;
    public e0.d_2 t;
    /** Language tag. */
    public String u;
    /** Tagged for under age of consent. */
    public boolean v;
    /** Stored values, by key. */
    public Map<String, String> w;
    public j2.h_2 x;
    public t5.r_2 y;
    public m2.f_2 z;
    /** Debug flags. */
    public List<t5.s_2> A;
}
