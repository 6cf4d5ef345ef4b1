// Stand-in for appcompat's TwilightManager.TwilightState (R8 name kept); only its construction is used.
package e;

public class y0_2 {
}
