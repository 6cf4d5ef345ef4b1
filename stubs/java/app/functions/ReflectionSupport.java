// Stand-in for kotlin.jvm.internal.Reflection: holds the reflection factory used to render lambdas.
package app.functions;

public final class ReflectionSupport {
    public static final ReflectionSupport FACTORY = new ReflectionSupport();

    private ReflectionSupport() {
    }
}
