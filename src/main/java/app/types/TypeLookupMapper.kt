/*
 * Finds a TypeHandler for a class by trying Intrinsics.lookupHandler first, and falls back to the
 * handlersByClass map only when that returns null; if both miss, the result is null. Kind 0
 * returns the result as it is, while kind 1 wraps a non-null result with Coroutines.wrap.
 */
package app.types

import app.core2.RemoveBackgroundMainEditorBinding
import app.reflect.ClassReference
import support.Coroutines
import support.Intrinsics

class TypeLookupMapper private constructor(
    private val kind: Int
) : Function1<ClassReference, TypeHandler?> {
    override fun invoke(
        it: ClassReference,
    ): TypeHandler? {
        return when (kind) {
            0 -> {
                Intrinsics.lookupHandler(it) ?: RemoveBackgroundMainEditorBinding.handlersByClass[it]
            }

            else -> {
                val tmpLambda = run {
                    Intrinsics.lookupHandler(it) ?: RemoveBackgroundMainEditorBinding.handlersByClass[it]
                }
                tmpLambda?.let { handler ->
                    Coroutines.wrap(handler)
                }
            }
        }
    }

    companion object {
        val NO_ARG_INSTANCE = TypeLookupMapper(
            kind = 0,
        )
        val ONE_ARG_INSTANCE = TypeLookupMapper(
            kind = 1,
        )
    }
}
