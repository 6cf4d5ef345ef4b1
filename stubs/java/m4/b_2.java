// Stand-in for Google Play services' AdvertisingIdClient and its Info (R8 names kept).
package m4;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    /** The advertising id. */
    public final String a;

    public b_2(String id) {
        this.a = id;
    }

    /** There is no Play services here: the zeroed id that a device with ad tracking limited reports. */
    public static b_2 a(Context context) throws IOException, d5.g_2 {
        // This stub never throws, while the real client throws when Play services is missing or
        // can't be reached.
        return new b_2("00000000-0000-0000-0000-000000000000");
    }
}
