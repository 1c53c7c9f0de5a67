/*
 * Returns an empty list on every call; reuse the shared instance.
 */
package app.lambda2

class DefaultValueSupplier : () -> List<Any?> {
    override fun invoke(): List<Any?> = emptyList()

    companion object {
        val instance = DefaultValueSupplier()
    }
}
