/*
 * A stateless singleton that returns ColorUtils.defaultState() each time it is invoked.
 */
package ixvelio.app.remove.screen.skywizard

import app.core2.ColorUtils

internal class DefaultStateSupplier : Function0<Any?> {
    override fun invoke(): Any? = ColorUtils.defaultState()

    companion object {
        @JvmField
        val INSTANCE = DefaultStateSupplier()
    }
}
