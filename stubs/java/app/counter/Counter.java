// Stand-in for a datatransport module object built as new Counter(0) by the dagger-style providers (kind tag kept).
package app.counter;

public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
