/*
 * A zero-argument callback that does nothing, with one shared instance for reuse.
 */
package app.home

class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = NoOpAction()
    }
}
