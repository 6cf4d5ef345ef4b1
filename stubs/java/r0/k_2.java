// Stand-in for an androidx.core marker interface (R8 name kept); it declares no members.
package r0;

public interface k_2 {
}
