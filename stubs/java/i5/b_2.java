// Stand-in for a Google Play services internal type (R8 name kept); only its type is used.
package i5;

public class b_2 {
}
