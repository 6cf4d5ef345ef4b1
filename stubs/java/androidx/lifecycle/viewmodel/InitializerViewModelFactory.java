// Stand-in for androidx.lifecycle's InitializerViewModelFactory: one initializer per ViewModel class.
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Function<CreationExtras, ViewModel>> initializers;

    public InitializerViewModelFactory(Map<Class<?>, Function<CreationExtras, ViewModel>> initializers) {
        this.initializers = new LinkedHashMap<>(initializers);
    }

    @Override
    public ViewModel create(Class<?> modelClass, CreationExtras extras) {
        Function<CreationExtras, ViewModel> initializer = initializers.get(modelClass);
        if (initializer == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        // An initializer that returns null makes this return null here, unlike androidx, whose
        // factory throws IllegalArgumentException in that case.
        return initializer.apply(extras);
    }
}
