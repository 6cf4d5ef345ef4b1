// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (R8 name kept).
package d5;

public class g_2 extends Exception {
}
