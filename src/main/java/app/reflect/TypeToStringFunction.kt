/*
 * Wraps Size2.typeToString as a function value, shared through the companion instance.
 */
package app.reflect

import java.lang.reflect.Type

class TypeToStringFunction : (Type) -> String {
    override fun invoke(type: Type): String = Size2.typeToString(type)

    companion object {
        val instance = TypeToStringFunction()
    }
}
