/*
 * Adapts a Boolean callback into a coroutine launched in the view model's scope, which stores the
 * value via applyToggleCoroutine.
 */
package app.editor.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleSettingFunction(private val receiver: SettingViewModel) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        receiver.viewModelScope.launch { applyToggleCoroutine(enabled) }
    }
}
