/*
 * Base for function objects whose parameter count is fixed at construction; getArity returns that
 * count, and toString renders the object through Kotlin's Reflection.
 */
package app.lambda;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class Lambda implements FunctionWithArity, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // The rendered string is checked to be non-null.
        String anonymousFunction = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(anonymousFunction, "renderLambdaToString(...)");
        return anonymousFunction;
    }
}
