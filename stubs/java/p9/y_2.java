// Stand-in for Room's CursorUtil (R8 names kept).
package p9;

import android.database.Cursor;

import java.util.Arrays;

public class y_2 {
    /** getColumnIndexOrThrow that also accepts the backquoted column name. */
    public static int j(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                    + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }
}
