// Stand-in for Firebase's ComponentContainer: returns the registered instance of a type.
package app.support;

public interface CallbackTarget {
    Object get(Class type);
}
