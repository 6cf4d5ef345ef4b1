// Stand-in for Room's RoomDatabase (R8 names kept): transactions and queries on android's SQLiteDatabase.
package r1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import v1.b_2;
import v1.d_2;

public class p_2 {
    private final d_2 openHelper;

    public p_2(d_2 openHelper) {
        this.openHelper = openHelper;
    }

    /** A database whose first open runs the given CREATE statements; a null name keeps it in memory. */
    public p_2(Context context, String name, int version, String... createSql) {
        this(new d_2.Framework(new b_2(context, name, new d_2.Callback(version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : createSql) {
                    db.execSQL(sql);
                }
            }
        })));
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void close() {
        openHelper.close();
    }

    /** assertNotSuspendingTransaction: nothing runs in coroutines here. */
    public void b() {
    }

    /** beginTransaction. */
    public void c() {
        // This stub has no main-thread check, while Room's beginTransaction and query throw on the
        // main thread unless main-thread queries were allowed.
        getDatabase().beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void h() {
        getDatabase().setTransactionSuccessful();
    }

    /** endTransaction. */
    public void f() {
        getDatabase().endTransaction();
    }

    /** query: the arguments are bound on the compiled query, as Room's framework database does. */
    public Cursor g(r_2 query) {
        return getDatabase().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), new String[0], null);
    }
}
