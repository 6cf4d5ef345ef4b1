/*
 * Runs image downloads on a shared pool of three daemon threads and posts decoded bitmaps back to
 * the UI thread. The view's tag is used to drop answers that arrive after the view was reused for
 * another URL.
 */
package app.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image from a URL into an ImageView: flags, and the home screen's custom banner. */
public final class FlagLoader {
    /**
     * At most three downloads run at once; further loads wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "flag-loader");
        thread.setDaemon(true);
        return thread;
    });

    private FlagLoader() {
    }

    /**
     * Downloads and decodes off the main thread, then sets the bitmap on the UI thread. A failed
     * load leaves the view as it was. The URL is kept as the view's tag, so a recycled row only
     * takes the image it asked for last.
     */
    public static void load(Activity activity, ImageView view, String url) {
        // A null or empty URL leaves both the image and the tag untouched.
        if (url == null || url.isEmpty()) return;
        view.setTag(url);
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
            }
            // Failure is silent: decodeStream returns null for data it cannot decode, exceptions
            // are swallowed, and nothing is posted.
            if (bitmap == null) return;
            Bitmap image = bitmap;
            activity.runOnUiThread(() -> {
                // Checked on the UI thread, where setTag also ran, so the latest load requested
                // for a view wins.
                if (url.equals(view.getTag())) view.setImageBitmap(image);
            });
        });
    }
}
