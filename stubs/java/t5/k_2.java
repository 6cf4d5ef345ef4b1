// Stand-in for a UMP consent SDK component (R8 name kept); only its type is used.
package t5;

public class k_2 {
}
