// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (R8 names kept): e = create(Class, extras), b = create(Class).
package androidx.lifecycle;

public interface p0_2 {

    default n0_2 b(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory.create(Class) is not implemented");
    }

    default n0_2 e(Class<?> modelClass, g1.b_2 extras) {
        return b(modelClass);
    }
}
