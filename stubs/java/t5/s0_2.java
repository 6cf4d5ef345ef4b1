// Stand-in for a UMP consent SDK component built by the provider (R8 names kept): holds its three dependencies.
package t5;

public class s0_2 {
    public final e_2 a;
    public final Object b;
    public final k_2 c;

    public s0_2(e_2 consentData, Object second, k_2 third) {
        this.a = consentData;
        this.b = second;
        this.c = third;
    }
}
