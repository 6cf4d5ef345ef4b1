// Stand-in for Room's SQLiteCopyOpenHelper: copies a prepackaged database (asset or file) into place before the first open.
package r1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import v1.d_2;

public final class s_2 implements d_2 {
    private final Context context;
    private final String copyFromAssetPath;
    private final File copyFromFile;
    private final d_2 delegate;
    private boolean verified;

    public s_2(Context context, String copyFromAssetPath, File copyFromFile, int databaseVersion, d_2 delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        // databaseVersion is not kept, while Room's copy helper compares it with the version
        // stored in an existing file and may copy again; this stub never does.
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (!verified) {
            String name = getDatabaseName();
            if (name != null) {
                File target = context.getDatabasePath(name);
                if (!target.exists()) {
                    try {
                        // This stub relies only on the method's synchronized lock, while Room's
                        // helper also holds a file lock across processes while it copies.
                        copyDatabaseFile(target);
                    } catch (IOException ex) {
                        throw new RuntimeException("Unable to copy database file.", ex);
                    }
                }
            }
            verified = true;
        }
        return delegate.getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        delegate.close();
        verified = false;
    }

    private void copyDatabaseFile(File target) throws IOException {
        InputStream input;
        if (copyFromAssetPath != null) {
            input = context.getAssets().open(copyFromAssetPath);
        } else if (copyFromFile != null) {
            input = new FileInputStream(copyFromFile);
        } else {
            throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            input.close();
            throw new IOException("Failed to create directories for " + target);
        }
        File temp = File.createTempFile("room-copy-helper", ".tmp", parent);
        try (InputStream in = input; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("Failed to move intermediate file to " + target);
        }
    }
}
