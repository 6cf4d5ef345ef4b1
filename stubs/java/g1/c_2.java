// Stand-in for androidx.lifecycle's InitializerViewModelFactory: one initializer per ViewModel class.
package g1;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class c_2 implements p0_2 {
    private final Map<Class<?>, Function<b_2, n0_2>> initializers;

    public c_2(Map<Class<?>, Function<b_2, n0_2>> initializers) {
        this.initializers = new LinkedHashMap<>(initializers);
    }

    @Override
    public n0_2 e(Class<?> modelClass, b_2 extras) {
        Function<b_2, n0_2> initializer = initializers.get(modelClass);
        if (initializer == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return initializer.apply(extras);
    }
}
