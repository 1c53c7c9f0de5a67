package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/**
 * HomeViewRepository.loadHome's work on the IO dispatcher: the template drawn width pixels wide
 * (renderTemplate) and written to file as a PNG; the file's Uri, or null when nothing was drawn.
 * The picture is written beside the file and then moved onto it, so a reader never sees half of it.
 */
class HomeThumbnailJob(
    private val repository: HomeViewRepository,
    private val context: Context,
    private val template: Template,
    private val width: Int,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val bitmap = repository.renderTemplate(context, template, width) as? Bitmap ?: return null
        file.parentFile?.mkdirs()
        val part = File.createTempFile(file.name, ".part", file.parentFile)
        val written = FileOutputStream(part).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (!written) { part.delete(); return null }
        if (!part.renameTo(file)) return null
        return Uri.fromFile(file)
    }
}
