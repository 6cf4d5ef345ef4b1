// Stand-in for the UMP consent SDK's instance provider (R8 names kept): b() gives the instance it holds.
package t5;

public class o0_2 implements p0_2 {
    private Object instance;

    @Override
    public Object b() {
        return instance;
    }
}
