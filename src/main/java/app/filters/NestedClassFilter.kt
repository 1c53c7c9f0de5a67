package app.filters

import kotlin.jvm.internal.Lambda

import descriptors.ClassLikeDescriptor

import impl.ConcreteTypeDescriptor

import kotlin.jvm.functions.Function1

import types.ExpressionHolder

/**
 * True when the type's descriptor is a [ClassLikeDescriptor] whose containing declaration is a [ConcreteTypeDescriptor].
 */
object NestedClassFilter : Lambda<Boolean>(1), Function1<ExpressionHolder, Boolean> {
    /**
     * A null descriptor makes run yield null, and "== true" turns that into false. The containing
     * check runs only after the ClassLikeDescriptor check passes.
     */
    override fun invoke(holder: ExpressionHolder): Boolean =
        holder.typeConstructor().declarationDescriptor()?.run { this is ClassLikeDescriptor && containingDeclaration() is ConcreteTypeDescriptor } == true
}
