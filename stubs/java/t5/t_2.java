// Stand-in for the UMP consent SDK's display-cutout rectangle (R8 names kept).
package t5;

public class t_2 {
    /** Top. */
    public int a;
    /** Left. */
    public int b;
    /** Right. */
    public int c;
    /** Bottom. */
    public int d;
}
