// Stand-in for the Cache of Kotlin's ModuleNameRetriever: the three reflected methods (null when not on Java 9+).
package app.state;

import java.lang.reflect.Method;

public final class StateHolder {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public StateHolder(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
