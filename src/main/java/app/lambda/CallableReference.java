/*
 * Base for Kotlin callable references. It stores the receiver, the owning class, the name, the
 * signature and whether the callable is top-level. getReflected resolves the owner through
 * Kotlin's Reflection each time it is called: as a package container when isTopLevel is set and as
 * a class otherwise. Its result is not stored in a field.
 */
package app.lambda;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    public final Object receiver;
    public final boolean isTopLevel;
    public final String name;

    /**
     * Marked transient, so it is left out of the serialized form.
     */
    public transient KCallable reflected;
    public final String signature;
    public final Class<?> ownerClass;

    public CallableReference(Object receiver, Class<?> ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final KDeclarationContainer getReflected() {
        Class<?> owner = this.ownerClass;
        // Top-level callables get their package container, others their class.
        if (isTopLevel) {
            // throws if the factory is not set
            return Reflection.getOrCreateKotlinPackage(owner);
        } else {
            return Reflection.getOrCreateKotlinClass(owner);
        }
    }
}
