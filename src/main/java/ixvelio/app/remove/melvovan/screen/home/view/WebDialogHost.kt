package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.view.View
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Renders a template's thumbnail width pixels wide into file (HomeViewRepository.loadHome: its
 * background, then its layers in order), then hands the file's Uri to callback on the main
 * thread; null when nothing could be drawn.
 */
class WebDialogHost(
    private val template: Template,
    private val view: View,
    private val width: Int,
    private val callback: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") cacheName: String,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rendered = runCatching {
            HomeViewRepository().loadHome(view.context, template, width, file) as Uri?
        }.getOrNull()
        withContext(Dispatchers.Main) { callback.invoke(rendered) }
    }
}
