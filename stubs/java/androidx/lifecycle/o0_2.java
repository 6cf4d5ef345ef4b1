// Stand-in for androidx.lifecycle's ViewModelProvider.NewInstanceFactory: builds a ViewModel through its no-arg constructor.
package androidx.lifecycle;

public class o0_2 implements p0_2 {

    /** VIEW_MODEL_KEY: the creation-extras key under which the provider puts the ViewModel's key. */
    public static final g1.b_2.Key b = new g1.b_2.Key("androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY");

    @Override
    public n0_2 b(Class<?> modelClass) {
        try {
            return (n0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }
}
