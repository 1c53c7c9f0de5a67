/*
 * Semantics block setting the node's selected state to enabled, true or false.
 */
package app.ui.settings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

class SetEnabledAction(val enabled: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.selected = enabled
    }
}
