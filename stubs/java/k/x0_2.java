// Stand-in for appcompat's font-load callback (ResourcesCompat.FontCallback subclass, R8 name kept).
package k;

public class x0_2 {
}
