// Stand-in for androidx.recyclerview's RecyclerView.Adapter (R8 names kept): e = onCreateViewHolder, a = getItemCount, d = onBindViewHolder.
package q1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class f0_2 {
    private final ArrayList<RecyclerView> observers = new ArrayList<>();

    public abstract d1_2 e(RecyclerView parent, int viewType);

    public abstract int a();

    public abstract void d(d1_2 holder, int position);

    /** Every RecyclerView showing this adapter binds its rows again. */
    public final void notifyDataSetChanged() {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.bindAll();
        }
    }

    public final void registerObserver(RecyclerView view) {
        if (!observers.contains(view)) {
            observers.add(view);
        }
    }

    public final void unregisterObserver(RecyclerView view) {
        observers.remove(view);
    }
}
