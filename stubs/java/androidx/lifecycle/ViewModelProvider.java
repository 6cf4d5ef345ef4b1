// Stand-in for androidx.lifecycle's ViewModelProvider: its Factory and NewInstanceFactory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelProvider {

    public interface Factory {

        default ViewModel create(Class<?> modelClass) {
            throw new UnsupportedOperationException("Factory.create(Class) is not implemented");
        }

        default ViewModel create(Class<?> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }

    /** Builds a ViewModel through its no-arg constructor. */
    public static class NewInstanceFactory implements Factory {

        /** The creation-extras key under which the provider puts the ViewModel's key. */
        public static final CreationExtras.Key VIEW_MODEL_KEY = new CreationExtras.Key("androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY");

        @Override
        public ViewModel create(Class<?> modelClass) {
            try {
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException ex) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
            }
        }
    }
}
