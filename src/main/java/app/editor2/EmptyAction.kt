/*
 * Provides a shared no-argument callback whose invocation does nothing at all.
 */
package app.editor2

object EmptyAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
