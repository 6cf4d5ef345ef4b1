/*
 * Provides the base for suspend lambdas: a continuation that reports a fixed function arity and,
 * when it has no completion, prints itself as its function interface.
 */
package app.continuation;

import app.functions.ReflectionSupport;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class Lambda extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    public Lambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String str;
        if (getCompletion() == null) {
            // Dereferencing FACTORY throws NullPointerException if it is unset.
            ReflectionSupport.FACTORY.getClass();
            // Render the implemented function interface without its Kotlin package prefix.
            String renderLambdaToString = getClass().getGenericInterfaces()[0].toString();
            if (renderLambdaToString.startsWith("kotlin.jvm.functions.")) {
                // 21 is the length of the prefix checked above, so
                // kotlin.jvm.functions.Function2<...> becomes Function2<...>.
                renderLambdaToString = renderLambdaToString.substring(21);
            }
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
            str = renderLambdaToString;
        } else {
            // Once a completion exists, the base class rendering is used instead.
            str = super.toString();
        }
        return str;
    }
}
