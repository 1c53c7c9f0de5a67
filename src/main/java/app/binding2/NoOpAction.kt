/*
 * A shared callback that does nothing, for places that need a no-argument action.
 */
package app.binding2

object NoOpAction : () -> Unit { override fun invoke() = Unit }
