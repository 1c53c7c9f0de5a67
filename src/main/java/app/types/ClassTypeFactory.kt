/*
 * Produces a TypeHandler from a class and a list of type arguments. Both tags first resolve the
 * arguments against TypeRegistry.DEFAULT and then ask DialogLauncher for a handler. Tag 0 returns
 * that handler as it is. Any other tag passes a non-null handler through Coroutines.wrap and
 * returns null unchanged.
 */
package app.types

import app.reflect.ClassReference
import dialog.DialogLauncher
import support.Coroutines

class ClassTypeFactory private constructor(
    private val tag: Int
) : Function2<ClassReference, java.util.List<*>, TypeHandler?> {
    override fun invoke(
        clazz: ClassReference,
        types: java.util.List<*>,
    ): TypeHandler? {
        return when (tag) {
            0 -> {
                // The non-null assertion throws NullPointerException if resolveAll returns null,
                // so neither tag reaches handlerFor without a resolved value.
                val refStartOffset = DialogLauncher.resolveAll(
                    app.state.TypeRegistry.DEFAULT,
                    types,
                    true,
                )!!
                DialogLauncher.handlerFor(clazz, types, refStartOffset)
            }

            else -> {
                val tmpLambda = run {
                    val refStartOffset2 = DialogLauncher.resolveAll(
                        app.state.TypeRegistry.DEFAULT,
                        types,
                        true,
                    )!!
                    DialogLauncher.handlerFor(clazz, types, refStartOffset2)
                }
                tmpLambda?.let {
                    Coroutines.wrap(it)
                }
            }
        }
    }

    companion object {
        val NO_ARG_INSTANCE = ClassTypeFactory(
            tag = 0,
        )
        val ONE_ARG_INSTANCE = ClassTypeFactory(
            tag = 1,
        )
    }
}
