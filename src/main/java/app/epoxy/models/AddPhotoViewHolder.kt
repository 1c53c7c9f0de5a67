package app.epoxy.models

import android.widget.LinearLayout
import app.lifecycle.BindingHolder
import ixvelio.app.remove.R

class AddPhotoViewHolder : BindingHolder() {
    /**
     * The view bound here is the LinearLayout with id vAddPhoto.
     */
    val ibAddPhoto by bindView<LinearLayout>(R.id.vAddPhoto)

    /** The same view as a delegate with its property, for the Java model. */
    @JvmField val addPhotoButton = bindView<LinearLayout>(R.id.vAddPhoto)

    companion object {
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(AddPhotoViewHolder::ibAddPhoto)
    }
}
