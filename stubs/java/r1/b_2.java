// Stand-in for Room's EntityInsertionAdapter (R8 names kept): e(entity) = insert.
package r1;

public abstract class b_2<T> extends t_2 {

    public b_2(p_2 database) {
        super(database);
    }

    protected abstract void bind(Statement statement, T entity);

    public final void e(T entity) {
        Statement statement = a();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            c(statement);
        }
    }
}
