// Stand-in for the UMP SDK's merged request models (kind 15 = SDK info: s = SDK version).
package m2;

public final class f_2 {
    public final int kind;
    public String s;

    public f_2(int kind) {
        this.kind = kind;
    }
}
