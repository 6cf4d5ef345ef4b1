// Stand-in for kotlin.coroutines.CoroutineContext.Element: an entry of a coroutine context.
package app.coroutines;

public interface ContextElement {
}
