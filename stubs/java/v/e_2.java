// Stand-in for the ConstraintLayout solver's ConstraintWidgetContainer (R8 names kept).
package v;

import java.util.ArrayList;

public class e_2 extends d_2 {
    /** Children. */
    public ArrayList<d_2> q0 = new ArrayList<>();
    /** Dependency graph. */
    public final Graph s0 = new Graph();
    /** Optimisation pass. */
    public int t0;

    public static class Graph {
        /** The graph must be built again. */
        public boolean a = true;
    }

    /** Lays out the children: a match-constraint dimension takes the container's size. */
    public void S() {
        // No constraint solver runs in this stub, unlike ConstraintLayout, so children that don't
        // match constraints keep their size and nothing is positioned.
        for (d_2 child : q0) {
            if (child.p0[0] == 3) {
                child.P(width);
            }
            if (child.p0[1] == 3) {
                child.M(height);
            }
        }
        s0.a = false;
    }
}
