/*
 * A shared function object that does nothing when invoked and returns Unit.
 */
package app.remove.editor

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
