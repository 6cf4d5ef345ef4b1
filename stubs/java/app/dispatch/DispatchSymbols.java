// Stand-in for kotlinx.coroutines' REUSABLE_CLAIMED symbol: a sentinel compared by identity.
package app.dispatch;

public final class DispatchSymbols {
    public static final Object CLAIMED = new Symbol("REUSABLE_CLAIMED");

    private DispatchSymbols() {
    }

    private static final class Symbol {
        private final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "<" + name + ">";
        }
    }
}
