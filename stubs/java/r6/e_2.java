// Stand-in for a library null-check helper (R8 names kept).
package r6;

public class e_2 {
    /** Returns value; null throws NullPointerException. */
    public static Object d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
