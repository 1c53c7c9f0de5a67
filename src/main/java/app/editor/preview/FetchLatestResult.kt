/*
 * Fetches the filter LUT list from the repository's remote source, suspending until it returns.
 */
package app.editor.preview

class FetchLatestResult(private val viewModel: EditorViewModel) {

    suspend fun run() = viewModel.lutRepository.remote.getFilterLuts()
}
