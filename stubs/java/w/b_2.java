// Stand-in for the ConstraintLayout solver's BasicMeasure.Measure (R8 names kept): one widget's measure request and result.
package w;

public class b_2 {
    /** Horizontal dimension behaviour (as v.d_2.p0). */
    public int a;
    /** Vertical dimension behaviour. */
    public int b;
    /** Horizontal dimension. */
    public int c;
    /** Vertical dimension. */
    public int d;
    /** Measured width. */
    public int e;
    /** Measured height. */
    public int f;
    /** Measured baseline. */
    public int g;
    /** Measured has baseline. */
    public boolean h;
    /** Needs a solver pass. */
    public boolean i;
    /** Measure strategy. */
    public int j;
}
