package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * Adds no behaviour to ImagePickerActivity; it only gives this flow its own activity class.
 */
class RemoveBackgroundImagePickerActivity : ImagePickerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
