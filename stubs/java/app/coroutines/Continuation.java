// Stand-in for kotlin.coroutines.Continuation: a continuation exposes its context.
package app.coroutines;

public interface Continuation {
    TaskContext getContext();
}
