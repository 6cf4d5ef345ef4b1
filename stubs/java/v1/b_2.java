// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (R8 names kept): a = context, b = name, c = callback.
package v1;

import android.content.Context;

public final class b_2 {
    public final Context a;
    public final String b;
    public final d_2.Callback c;

    public b_2(Context context, String name, d_2.Callback callback) {
        this.a = context;
        this.b = name;
        this.c = callback;
    }
}
