// Stand-in for a library-internal type (R8 name kept); only its type is used.
package h8;

public class d_2 {
}
