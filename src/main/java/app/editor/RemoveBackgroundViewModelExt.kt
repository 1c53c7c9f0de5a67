@file:JvmName("RemoveBackgroundViewModelExt")

package app.editor

import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The uri a layer picture is loaded from: a template picture is fetched into the template's cache
 * first (null when that fails); any other uri comes back as it is.
 */
suspend fun RemoveBackgroundViewModel.resolveUri(uri: Uri): Uri? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> resolveUri(uri, continuation) } as Uri?
