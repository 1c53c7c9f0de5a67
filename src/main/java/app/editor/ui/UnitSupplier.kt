/*
 * A shared no-op () -> Unit for callbacks needing no action.
 */
package app.editor.ui

object UnitSupplier : () -> Unit {

    override fun invoke() {}

}
