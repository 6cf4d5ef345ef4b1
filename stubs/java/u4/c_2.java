// Stand-in for a Google Mobile Ads SDK marker interface (R8 name kept); it declares no members.
package u4;

public interface c_2 {
}
