/*
 * Launches the app, prints the text of every visible TextView with its nesting, then lays the
 * window's decor view out at 480x800, draws it into a bitmap and saves it as
 * target/launch-screen.png. Native graphics mode is needed so that drawing produces real pixels.
 */
package com.syrorix.app;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as the launcher would, prints the screen's texts and saves a screenshot (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {
    @Test
    public void startsOnTheHomeScreen() throws Exception {
        MainActivity activity = AppTestBase.launch();
        System.out.println("[launch] application=" + activity.getApplication().getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Measure and layout are done explicitly, so the view tree gets exactly 480 by 800
        // whatever the emulated display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The target directory must already exist, or the FileOutputStream constructor throws.
        File out = new File("target/launch-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[launch] screenshot 480x800 -> " + out.getPath());
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = view instanceof EditText && text.getHint() != null ? " hint=\"" + text.getHint() + "\"" : "";
            // A text view prints only when it has text or, for an edit field, a hint.
            if (text.getText().length() > 0 || !hint.isEmpty())
                System.out.println("[screen] " + indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each nesting level adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
