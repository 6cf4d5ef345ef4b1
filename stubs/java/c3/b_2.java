// Stand-in for a library's reusable two-part lookup key (r, s), compared by value.
package c3;

import java.util.Objects;

public final class b_2 {
    public Object r;
    public Object s;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 key = (b_2) other;
        return Objects.equals(r, key.r) && Objects.equals(s, key.s);
    }

    @Override
    public int hashCode() {
        return Objects.hash(r, s);
    }
}
