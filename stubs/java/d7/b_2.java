// Stand-in for the UMP consent SDK's ConsentRequestParameters (R8 names kept).
package d7;

import com.google.android.gms.internal.ads.f1_2;

public class b_2 {
    /** Tagged for under age of consent. */
    public boolean a;
    /** AdMob application id; empty means "from the manifest". */
    public String b;
    /** Debug settings, may be null. */
    public f1_2 c;
}
