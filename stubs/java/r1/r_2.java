// Stand-in for Room's RoomSQLiteQuery (R8 names kept): c = acquire, h = bindNull, l = bindString, m = release.
package r1;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class r_2 {
    private final String sql;
    private final String[] args;

    private r_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount + 1];
    }

    public static r_2 c(String sql, int argCount) {
        // This stub always builds a new query, while Room's acquire reuses released queries from a
        // shared pool and release puts them back.
        return new r_2(sql, argCount);
    }

    public String getSql() {
        return sql;
    }

    /** bindNull (1-based index). */
    public void h(int index) {
        args[index] = null;
    }

    /** bindString (1-based index). */
    public void l(String value, int index) {
        args[index] = value;
    }

    /** release: the bindings are dropped. */
    public void m() {
        Arrays.fill(args, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < args.length; index++) {
            if (args[index] == null) {
                program.bindNull(index);
            } else {
                program.bindString(index, args[index]);
            }
        }
    }
}
