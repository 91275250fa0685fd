package app.lambda;

import java.io.Serializable;

public abstract class Lambda implements FunctionWithArity, Serializable {
    public final int arity;

    /**
     * The arity is fixed at construction and returned unchanged.
     */
    public Lambda(int arity) {
        this.arity = arity;
    }
    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Calling getClass() forces a NullPointerException if factory is null, before any
        // rendering. The rendered string is checked to be non-null.
        HomeController.factory.getClass();
        String anonymousFunction = LambdaRenderer.renderLambdaToString(this);
        Preconditions.checkNotNull(anonymousFunction, "renderLambdaToString(...)");
        return anonymousFunction;
    }
}
