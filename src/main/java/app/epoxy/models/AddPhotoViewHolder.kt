package app.epoxy.models

import android.widget.LinearLayout
import app.lifecycle.BindingHolder
import ixvelio.app.remove.R

class AddPhotoViewHolder : BindingHolder() {
    /**
     * The view bound here is the LinearLayout with id vAddPhoto.
     */
    val ibAddPhoto by bindView<LinearLayout>(R.id.vAddPhoto)
}
