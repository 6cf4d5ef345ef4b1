// Stand-in for an appcompat class holding R8's outlined string concatenation (R8 names kept).
package e;

public class f_2 {
    /** a + b; a null a reads "null", as Java concatenation does. */
    public static String h(String a, String b) {
        return a + b;
    }
}
