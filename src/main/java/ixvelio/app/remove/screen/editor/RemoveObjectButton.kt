package ixvelio.app.remove.screen.editor

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R

/** The "Remove" button of the removal screens: it erases what is selected or found. */
class RemoveObjectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    init {
        if (text.isNullOrEmpty()) {
            setText(R.string.remove_object_button_remove)
        }
        isAllCaps = false
    }
}
