/*
 * Item view for one background template: it inflates its layout into itself, gathers the required
 * children into a binding, and holds the template, grid column text and listener that the Epoxy
 * model sets. applyAspectRatio shapes the preview card from the template.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ClothItemBinding
import extensions.dimensionRatio
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundItemView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

	/**
	 * Must be set before applyAspectRatio is called, or Kotlin throws for an uninitialized
	 * property.
	 */
	lateinit var item: Template
	var clickListener: OnClickListener? = null
	var loadMore: (() -> Unit)? = null

	/**
	 * The model reads this as a number; non-numeric text, like this empty default, counts as 2
	 * columns.
	 */
	var gridCol = ""

	val binding: ClothItemBinding

	init {
		LayoutInflater.from(context).inflate(R.layout.generate_background_item_view, this)
		binding = ClothItemBinding(
			root = this,
			iconPro = findViewById<ImageView>(R.id.icon_pro) ?: throw missingView(R.id.icon_pro),
			previewWithThumbnail = findViewById<CardView>(R.id.preview_with_thumbnail)
				?: throw missingView(R.id.preview_with_thumbnail),
			progress = findViewById<FrameLayout>(R.id.progress) ?: throw missingView(R.id.progress),
			title = findViewById<TextView>(R.id.title) ?: throw missingView(R.id.title),
			viewThumbnail = findViewById<ImageView>(R.id.view_thumbnail) ?: throw missingView(R.id.view_thumbnail),
		)
	}

	// Error raised when the inflated layout lacks one of the required views
	private fun missingView(id: Int): NullPointerException =
		NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	fun applyAspectRatio() {
		val previewWithThumbnail = binding.previewWithThumbnail
		// The cast needs the card to be a direct child of a ConstraintLayout; reassigning the
		// params applies the ratio.
		previewWithThumbnail.layoutParams = (previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
			dimensionRatio = item.dimensionRatio()
		}
	}
}
