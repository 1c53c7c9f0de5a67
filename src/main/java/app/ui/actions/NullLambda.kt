/*
 * Stateless singleton function that always yields null when invoked.
 */
package app.ui.actions

object NullLambda : () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}
