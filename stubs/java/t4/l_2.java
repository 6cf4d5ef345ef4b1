// Stand-in for the Google Mobile Ads SDK's mediation listener interface (R8 name kept); nw implements it.
package t4;

public interface l_2 {
}
