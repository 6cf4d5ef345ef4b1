// Stand-in for androidx.lifecycle's MutableCreationExtras: starts as a copy of the given extras.
package g1;

public final class e_2 extends b_2 {

    public e_2(b_2 initial) {
        a.putAll(initial.a);
    }
}
