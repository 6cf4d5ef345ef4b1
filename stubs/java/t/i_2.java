// Stand-in for the ConstraintLayout solver's SolverVariable (R8 names kept).
package t;

public class i_2 {
    private static int count;

    private final int id = ++count;

    /** Goal strength vector, one entry per strength level. */
    public final float[] y = new float[9];

    @Override
    public String toString() {
        return "v" + id;
    }
}
