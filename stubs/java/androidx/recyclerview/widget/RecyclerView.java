// Stand-in for androidx.recyclerview's RecyclerView: one bound holder per adapter item, its views stacked as children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import q1.d1_2;
import q1.f0_2;

public class RecyclerView extends LinearLayout {
    private final ArrayList<d1_2> holders = new ArrayList<>();
    private f0_2 adapter;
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

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(f0_2 adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(this);
            bindAll();
        }
    }

    /** Creates the missing holders, drops the extra ones and binds every row (rows are reused). */
    public void bindAll() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            d1_2 holder = holders.remove(holders.size() - 1);
            removeView(holder.itemView);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                d1_2 holder = adapter.e(this, 0);
                holders.add(holder);
                addView(holder.itemView);
            }
            adapter.d(holders.get(position), position);
        }
    }
}
