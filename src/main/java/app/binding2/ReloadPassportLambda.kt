/*
 * Clears loading, runs a pro export of the template, and publishes any non-empty result list to
 * resultFlow.
 */
package app.binding2

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.PassportTemplate

class ReloadPassportLambda(private val viewModel: PassportEditorViewModel, private val template: PassportTemplate, private val uri: Uri, private val listener: EditorState2) {
    suspend operator fun invoke() {
        viewModel.setLoading(false)
                val result = viewModel.exportTemplate(template, uri, listener, isPro = true)
                // An empty result is mapped to null, so resultFlow keeps its previous value.
                result.ifEmpty { null }?.let { paintCanvas ->
                    viewModel.resultFlow.update { paintCanvas }
                }
                // Reached whether or not the result was published.
                viewModel.finishReload()
    }
}
