// Stand-in for the UMP consent SDK's device-info model (R8 names kept; the OS-type field is literally r_3).
package e0;

public class d_2 {
    /** OS type (2 = Android). */
    public int r_3;
    /** Device model. */
    public String s;
    /** SDK level. */
    public int t;
}
