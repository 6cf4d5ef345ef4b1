/*
 * Holds a shared empty StateHolder and a mutable static result slot.
 */
package app.continuation;

import app.state.StateHolder;

public abstract class CoroutineState {
    public static final StateHolder EMPTY = new StateHolder(null, null, null);
    public static StateHolder currentResult;
}
