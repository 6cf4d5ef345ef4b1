// Stand-in for androidx.recyclerview's LinearLayoutManager: the stand-in RecyclerView always lays rows out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
