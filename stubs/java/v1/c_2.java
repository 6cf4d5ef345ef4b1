// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (R8 names kept): f = create(configuration).
package v1;

public interface c_2 {
    d_2 f(b_2 configuration);
}
