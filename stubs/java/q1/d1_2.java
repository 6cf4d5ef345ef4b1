// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder (R8 name kept).
package q1;

import android.view.View;

public abstract class d1_2 {
    public final View itemView;

    public d1_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
