// Stand-in for a lifecycle ViewModelProvider.Factory (R8 name kept): builds view models by their no-argument constructor.
package com.google.android.gms.internal.ads;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;

public class ml implements p0_2 {
    @Override
    public n0_2 b(Class<?> modelClass) {
        try {
            return (n0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
        }
    }
}
