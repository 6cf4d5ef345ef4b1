// Stand-in for kotlin.jvm.internal.FunctionBase: a function object reports its arity.
package app.functions;

public interface FunctionType {
    int getArity();
}
