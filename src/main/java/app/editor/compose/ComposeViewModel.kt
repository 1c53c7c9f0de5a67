package app.editor.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The editor settings' view model (Koin definition 11): the super-erase (VelvaVel) switch, read
 * from the stored settings and kept in step with them (settingLoadCoroutine), and changed through
 * ToggleSettingFunction.
 */
class ComposeViewModel : ViewModel() {

    private val enabled = MutableStateFlow(false)

    /** Whether super erase is on. */
    val velvaVelEnabled: StateFlow<Boolean> = enabled

    init {
        viewModelScope.launch { settingLoadCoroutine(this@ComposeViewModel) }
    }

    /** Takes the stored value (each change of the setting). */
    fun onVelvaVelEnabled(value: Boolean) {
        enabled.value = value
    }

    /** The toggle's action: stores the new value. */
    fun toggle(): (Boolean) -> Unit = ToggleSettingFunction(this)
}

/** The editor settings' view model under the name its jobs use. */
typealias SettingViewModel = ComposeViewModel

/** Hands each stored value of the super-erase setting to the view model. */
class ImagePickerActionHandler(private val viewModel: SettingViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.onVelvaVelEnabled(value as? Boolean ?: false)
    }
}
