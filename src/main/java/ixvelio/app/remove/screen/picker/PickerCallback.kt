package ixvelio.app.remove.screen.picker

import android.net.Uri

/** What the picker grid reports to its screen. */
interface PickerCallback {
    /** An image was tapped; isSample is true for the suggested sample images. */
    fun onImageSelected(uri: Uri, isSample: Boolean)

    /** The camera tile was tapped (the screen takes a picture instead of picking one). */
    fun onCancelled()
}
