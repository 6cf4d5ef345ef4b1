// Stand-in for the UMP SDK's merged request models (kind 10 = screen info: r/s = width/height dp, t = density, u = cutouts).
package j2;

import java.util.List;

public final class h_2 {
    public final int kind;
    public int r;
    public int s;
    public double t;
    public List<t5.t_2> u;

    public h_2(int kind) {
        this.kind = kind;
    }
}
