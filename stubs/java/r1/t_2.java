// Stand-in for Room's SharedSQLiteStatement (R8 names kept): a = acquire, c = release; one compiled statement is reused.
package r1;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class t_2 {
    protected final p_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private Statement shared;

    public t_2(p_2 database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public Statement a() {
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = new Statement(database.getDatabase().compileStatement(createQuery()));
            }
            return shared;
        }
        return new Statement(database.getDatabase().compileStatement(createQuery()));
    }

    public void c(Statement statement) {
        if (statement == shared) {
            inUse.set(false);
        } else {
            // This stub closes the extra statement, while Room's release only frees the shared
            // statement and does not close the others.
            statement.statement.close();
        }
    }

    /** SupportSQLiteStatement (R8 names kept): f = bindNull, h = bindString, l = executeUpdateDelete. */
    public static final class Statement {
        final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        public void f(int index) {
            statement.bindNull(index);
        }

        public void h(String value, int index) {
            statement.bindString(index, value);
        }

        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        public int l() {
            return statement.executeUpdateDelete();
        }

        public long executeInsert() {
            return statement.executeInsert();
        }
    }
}
