/*
 * Checks at runtime whether an object is a Kotlin function of a given arity; checkFunction2 throws
 * ClassCastException when a Function2 fails that check.
 */
package app.lambda;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LambdaTypeChecksKt {

    public static boolean isFunctionOfArity(int arity, Object functionClass) {
        // Non-Function objects give false. Otherwise the arity comes from getArity when it is
        // available, then from Function0, 1 or 2, and else is -1, which matches no non-negative
        // arity.
        return functionClass instanceof Function && (functionClass instanceof FunctionWithArity ? ((FunctionWithArity) functionClass).getArity() : functionClass instanceof Function0 ? 0 : functionClass instanceof Function1 ? 1 : functionClass instanceof Function2 ? 2 : -1) == arity;
    }

    public static void checkFunction2(Function2 function2) {
        if (!isFunctionOfArity(2, function2)) {
            ClassCastException classCastException = new ClassCastException(function2.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2");
            throw classCastException;
        }
    }}
