// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, with its Callback and the framework implementation nested.
package v1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public interface d_2 {

    /** Null for an in-memory database. */
    String getDatabaseName();

    SQLiteDatabase getWritableDatabase();

    void close();

    /** SupportSQLiteOpenHelper.Callback: r = the schema version. */
    abstract class Callback {
        public final int r;

        protected Callback(int version) {
            this.r = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        /**
         * This stub leaves onUpgrade empty by default, while in androidx.sqlite it is abstract, so
         * each callback has to define it.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public void onOpen(SQLiteDatabase db) {
        }
    }

    /** FrameworkSQLiteOpenHelper: android's SQLiteOpenHelper driven by the configuration's callback. */
    final class Framework extends SQLiteOpenHelper implements d_2 {
        private final Callback callback;

        public Framework(b_2 configuration) {
            super(configuration.a, configuration.b, null, configuration.c.r);
            this.callback = configuration.c;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(db);
        }
    }
}
