@file:JvmName("ContentUris")

package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The FileProvider authority: the application id followed by ".provider". */
fun fileProviderAuthority(context: Context): String = context.packageName + ".provider"

/**
 * A content uri for file that other apps (the camera) may write to, served by the app's
 * FileProvider (declared in the manifest under [fileProviderAuthority]).
 */
fun getContentUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, fileProviderAuthority(context), file)
