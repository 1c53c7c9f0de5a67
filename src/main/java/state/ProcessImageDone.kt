package state

import android.net.Uri

/** A picked image is prepared: uri is the prepared image, adCsMode the service it was picked for. */
data class ProcessImageDone(
    @JvmField val uri: Uri,
    @JvmField val adCsMode: String?
) : ProcessPickState()
