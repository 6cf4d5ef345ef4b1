// Stand-in for kotlin.coroutines.ContinuationInterceptor: the context element that dispatches continuations.
package app.coroutines;

public interface Interceptor extends ContextElement {
}
