package history

import android.os.Parcelable

/** A canvas resize in the layer editor's history; result holds the size applied. */
data class ResizeHistoryItem(@JvmField val result: Parcelable)
