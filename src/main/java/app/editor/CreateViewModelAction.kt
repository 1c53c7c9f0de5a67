/*
 * Provides a factory function that picks a view model class by an integer kind and resolves it
 * through Koin. Resolution uses the owning activity's view model store, default creation extras
 * and Koin scope. Kind 0 gives EditorViewModel, 1 gives BackgroundGenerator, and any other value
 * gives BackgroundViewModel. Because resolution goes through the activity's view model store,
 * repeated calls can return an instance already held there.
 */
package app.editor

import app.editor.preview.EditorViewModel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.ui.background.BackgroundViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CreateViewModelAction(
    private val kind: Int,
    private val owner: ComponentActivity
) : () -> ViewModel {
    // Chọn ViewModel theo kind và lấy qua Koin scope của activity
    @OptIn(KoinInternalApi::class)
    private fun createViewModel(): ViewModel {
        return when (kind) {
            0 -> {
                val viewModelStore = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                resolveViewModel(EditorViewModel::class, viewModelStore, extras = extras, scope = scope)
            }
            1 -> {
                val viewModelStore = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                resolveViewModel(BackgroundGenerator::class, viewModelStore, extras = extras, scope = scope)
            }
            else -> {
                val viewModelStore = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                resolveViewModel(BackgroundViewModel::class, viewModelStore, extras = extras, scope = scope)
            }
        }
    }

    /**
     * Invoking the action performs the resolution, so nothing is created until it is called.
     */
    override fun invoke(): ViewModel {
        return createViewModel()
    }
}
