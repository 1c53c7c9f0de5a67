/*
 * A callable that does nothing, usable where a callback is required.
 */
package app.editor

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
