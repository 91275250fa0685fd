package app.lambda;

import core.FunctionType;

/**
 * Lets isFunctionOfArity read the arity directly instead of testing for Function0, Function1 or
 * Function2.
 */
public interface FunctionWithArity extends FunctionType {
    int getArity();
}
