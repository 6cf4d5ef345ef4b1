// Stand-in for the UMP consent SDK's lazy provider: builds its value once, on the first get().
package app.consent;

import java.util.concurrent.Callable;

public final class LazyProvider {
    private final Callable<Object> factory;
    private volatile Object value;

    public LazyProvider(Callable<Object> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    try {
                        result = factory.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}
