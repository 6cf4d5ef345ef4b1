// Stand-in for the UMP consent SDK's app-info model (R8 names kept).
package t5;

public class r_2 {
    /** Package name. */
    public String a;
    /** Label, may be null. */
    public String b;
    /** Version code. */
    public String c;
}
