// Stand-in for a library's cache looked up with c3.b_2 keys.
package p2;

import java.util.HashMap;

public final class e0_2 extends HashMap<Object, Object> {
}
