// Stand-in for androidx.recyclerview's RecyclerView: one bound holder per adapter item, its views stacked as children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private boolean hasFixedSize;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return hasFixedSize;
    }

    /**
     * Ignored, so rows stack vertically even with no layout manager, where a real RecyclerView
     * lays out nothing.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(this);
            // Binds every item at once; the real view binds only visible rows, in a later layout
            // pass.
            bindAll();
        }
    }

    /** Creates the missing holders, drops the extra ones and binds every row (rows are reused). */
    public void bindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            removeView(holder.itemView);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                // The view type is always 0; the real view asks the adapter's getItemViewType.
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                addView(holder.itemView);
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    /** A row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Makes and binds the rows. */
    public abstract static class Adapter {
        private final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Every RecyclerView showing this adapter binds its rows again. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                // Rebinds synchronously, unlike the real call, which only schedules a relayout.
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
}
