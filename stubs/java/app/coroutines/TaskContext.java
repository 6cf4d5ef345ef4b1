// Stand-in for kotlin.coroutines.CoroutineContext: looks up an element by its key.
package app.coroutines;

public interface TaskContext {
    ContextElement get(InterceptorKey key);
}
