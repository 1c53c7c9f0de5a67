package app.ui.settings

import a2.r_2
import a2.w_2

class SetEnabledAction(val enabled: Boolean) : (w_2) -> Unit {
    override fun invoke(scope: w_2) {
        val keys = a2.u_2.a
        val applier = r_2.B
        val key = a2.u_2.a[17]
        // The captured flag is applied to the given scope on every call.
        applier.a(scope, enabled)
    }
}
