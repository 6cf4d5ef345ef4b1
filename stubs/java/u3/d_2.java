// Stand-in for datatransport's Priority (R8 name kept).
package u3;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
