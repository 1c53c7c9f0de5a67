package app.binding2

import android.net.Uri
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/** Shows the photo over the backdrop [item]; NONE (or EMPTY) shows it over none. */
class SelectBackdropCoroutine(
    private val viewModel: PassportEditorViewModel,
    private val item: ClothItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            val backdrop = item.path?.let { viewModel.bitmapSaver.loadBitmap(Uri.parse(it)) }
            viewModel.bitmapSaver.loadBitmap(viewModel.photoUri)?.let { viewModel.overBackdrop(it, backdrop) }
        }
        viewModel.backdropBitmapFlow.update { bitmap }
    }
}

/** Lays the clothes [item] over the photo; NONE (or EMPTY) takes them off. */
class SelectClothCoroutine(
    private val viewModel: PassportEditorViewModel,
    private val item: ClothItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { LoadClothBitmapLambda(viewModel, item.takeIf { it.path != null })() }
    }
}

/** Exports the free save of the photo [uri] with the [state]; gives the saved images. */
class SaveResultsCoroutine(
    private val viewModel: PassportEditorViewModel,
    private val template: PassportTemplate,
    private val uri: Uri?,
    private val state: EditorState2,
) : suspend (CoroutineScope) -> List<SaveImageResult> {
    override suspend fun invoke(scope: CoroutineScope): List<SaveImageResult> {
        val photo = uri ?: return emptyList()
        return ExportPassportLambda(viewModel, template, photo, state)().orEmpty()
    }
}

/** Exports the pro save of the photo [uri] with the [state]; the images come out in resultFlow. */
class ExportCoroutine(
    private val viewModel: PassportEditorViewModel,
    private val template: PassportTemplate,
    private val uri: Uri?,
    private val state: EditorState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val photo = uri ?: return
        ReloadPassportLambda(viewModel, template, photo, state)()
    }
}
