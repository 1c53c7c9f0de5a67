/*
 * Shows cached LUTs from the local database; an empty table leaves the filter items untouched.
 */
package app.editor.preview

class LoadLutList(private val viewModel: EditorViewModel) {

    suspend fun run() {
        viewModel.lutRepository.lutDao.getAll()
            .takeIf { it.isNotEmpty() }
            ?.let { viewModel.setFilterItems(it) }
    }
}
