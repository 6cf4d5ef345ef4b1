// Stand-in for the Google Mobile Ads SDK's AdListener (R8 names kept): ad events, all ignored by default.
package i4;

public abstract class b_2 {
    /** Ad clicked. */
    public void u() {
    }

    /** Ad closed. */
    public void a() {
    }

    /** Ad failed to load. */
    public void b(j_2 error) {
    }

    /** Ad impression. */
    public void c() {
    }

    /** Ad loaded. */
    public void e() {
    }

    /** Ad opened. */
    public void f() {
    }
}
