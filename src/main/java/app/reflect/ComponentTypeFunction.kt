/*
 * Maps a class to its array element type, or null for non-arrays.
 */
package app.reflect

class ComponentTypeFunction : (Class<*>) -> Class<*>? {
    override fun invoke(clazz: Class<*>): Class<*>? = clazz.componentType

    companion object {
        val instance = ComponentTypeFunction()
    }
}
