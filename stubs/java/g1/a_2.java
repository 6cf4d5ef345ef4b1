// Stand-in for androidx.lifecycle's CreationExtras.Empty (R8 names kept): b = the instance.
package g1;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
