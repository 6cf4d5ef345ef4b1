// Stand-in for the UMP consent SDK's holder of the Application (R8 names kept).
package r8;

public class c_2 {
    /** The Application. */
    public Object s;
}
