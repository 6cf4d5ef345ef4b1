// Stand-in for material's ScrimInsetsFrameLayout: a FrameLayout that keeps the last insets and a foreground drawn over them.
package app.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetsFrameLayout extends FrameLayout {
    /**
     * Not updated or drawn here, though the real layout does both.
     */
    public Rect insets;
    public Drawable insetForeground;

    public InsetsFrameLayout(Context context) {
        super(context);
    }

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
