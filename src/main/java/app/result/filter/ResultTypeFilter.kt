/*
 * Predicate that keeps only type holders whose descriptor is a TargetDescriptor, shared through
 * one singleton instance.
 */
package app.result.filter

import app.descriptors.TargetDescriptor
import app.types.TypeHolder
import kotlin.jvm.internal.Lambda

class ResultTypeFilter : Lambda<Boolean>(1), Function1<TypeHolder, Boolean> {
    companion object {
        val instance = ResultTypeFilter()
    }

    override fun invoke(p1: TypeHolder): Boolean {
        return p1.descriptor() is TargetDescriptor
    }
}
