package app.filters

import kotlin.jvm.internal.Lambda

import descriptors.ClassLikeDescriptor

import impl.ConcreteTypeDescriptor

import kotlin.jvm.functions.Function1

import types.ExpressionHolder

/**
 * True when the type's descriptor is a [ConcreteTypeDescriptor] or a [ClassLikeDescriptor].
 */
object ClassOrTypeFilter : Lambda<Boolean>(1), Function1<ExpressionHolder, Boolean> {
    /**
     * A missing descriptor yields null, which "== true" maps to false. Either type check alone is
     * enough to return true.
     */
    override fun invoke(holder: ExpressionHolder) = holder.typeConstructor().declarationDescriptor()?.run { this is ConcreteTypeDescriptor || this is ClassLikeDescriptor } == true
}
