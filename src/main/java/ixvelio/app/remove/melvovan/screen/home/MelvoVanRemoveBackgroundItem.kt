/*
 * Parcelable carrier for an editing image URI, its mask URI, optional object rectangle and label.
 */
package ixvelio.app.remove.melvovan.screen.home

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelvoVanRemoveBackgroundItem(
    val editingUri: Uri,
    @JvmField
    val editingMaskUri: Uri,
    val objectRect: List<Int>?,
    val label: String?
) : Parcelable
