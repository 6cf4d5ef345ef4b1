// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key: the context key of the interceptor.
package app.coroutines;

public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }

    @Override
    public String toString() {
        return "ContinuationInterceptor";
    }
}
