// Stand-in for a dependency-injection Provider (raw).
package app.common;

public interface ValueProvider {
    Object get();
}
