/*
 * A card item that inflates a layout containing an image view. It sets its elevation and corner
 * radius from dimension resources and uses the theme's selectable background as its foreground. A
 * click listener assigned to clickListener takes effect only when updateUi is called.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class TextAddColorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_pick_item_view, this)
        // The image view is only checked for presence and is not kept. A missing one throws,
        // naming its id.
        if ((ViewBindings.findChildViewById<android.view.View>(this, R.id.image_view) as ShapeableImageView?) == null) {
            val resourceName = resources.getResourceName(R.id.image_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
        val outValue = TypedValue()
        // Resolving with resolveRefs true makes resourceId point to the drawable itself, which
        // then becomes the foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    var clickListener: OnClickListener? =null

    /**
     * Applies the stored listener. A null clickListener clears any listener set earlier.
     */
    fun updateUi() {
        setOnClickListener(clickListener)
    }
}
