package app.core2

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Authority of the app's file provider: the package name plus ".provider". */
fun Context.fileProviderAuthority(): String = "$packageName.provider"

/**
 * A Uri another app may write to or read from for [file]: the app's file provider Uri, or a plain
 * file Uri when no file provider is declared for this package.
 */
fun Context.getFileUri(file: File): Uri = try {
    FileProvider.getUriForFile(this, fileProviderAuthority(), file)
} catch (e: IllegalArgumentException) {
    Uri.fromFile(file)
} catch (e: NullPointerException) {
    Uri.fromFile(file)
}

/** Whether an item marked with this flag needs a premium plan; an unset flag means it does not. */
fun Boolean?.isRequirePro(): Boolean = this == true
