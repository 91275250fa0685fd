/*
 * Exposes a function object's parameter count, which LambdaTypeChecksKt.isFunctionOfArity reads
 * first.
 */
package app.lambda;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionWithArity extends FunctionBase {
    int getArity();
}
