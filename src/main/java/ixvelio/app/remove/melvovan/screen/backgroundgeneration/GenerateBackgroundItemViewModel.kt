/*
 * Epoxy model that shows one background Template in a BackgroundItemView, written in the shape of
 * an Epoxy generated model. equals and hashCode compare item and gridCol by value but the listener
 * only by presence, and Epoxy uses them to choose rebinds and to detect changes after the model
 * was added. Bind copies the fields onto the view, post-bind draws the thumbnail, title, Pro badge
 * and width, and unbind clears the callbacks.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.data.CoroutineScopeProvider
import extensions.sizeRatio
import java.util.BitSet
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateUtils
import utils.fileExists
import utils.getStringByIdName
import extensions.orFalse

class GenerateBackgroundItemViewModel : EpoxyModel<BackgroundItemView>(), GeneratedModel<BackgroundItemView> {

	var item: Template? = null
	var gridCol: String? = null

	/**
	 * Bit 0 marks item and bit 1 marks gridCol as assigned; addTo throws unless both are set.
	 */
	val assignedAttributes = BitSet(4)

	var clickListener: View.OnClickListener? = null

	override fun addTo(controller: EpoxyController) {
		super.addTo(controller)
		addWithDebugValidation(controller)
		if (!assignedAttributes.get(1)) {
			throw IllegalStateException("A value is required for setGridCol")
		}
		if (!assignedAttributes.get(0)) {
			throw IllegalStateException("A value is required for setItem")
		}
	}

	override fun bind(view: BackgroundItemView) {
		view.clickListener = clickListener
		// Both fields must be non-null here, or !! throws.
		view.gridCol = gridCol!!
		view.loadMore = null
		view.item = item!!
	}

	override fun bind(view: BackgroundItemView, previouslyBoundModel: EpoxyModel<*>) {
		if (previouslyBoundModel !is GenerateBackgroundItemViewModel) {
			view.clickListener = clickListener
			view.gridCol = gridCol!!
			view.loadMore = null
			view.item = item!!
			return
		}
		val previous = previouslyBoundModel
		val onClickListener = clickListener
		// Only a switch between null and non-null is applied; when one listener replaces another,
		// the old one stays on the view, since equals also ignores that change.
		if ((onClickListener == null) != (previous.clickListener == null)) {
			view.clickListener = onClickListener
		}
		if (gridCol != previous.gridCol) {
			view.gridCol = gridCol!!
		}
		if (item != previous.item) {
			view.item = item!!
		}
	}

	override
	fun buildView(parent: ViewGroup): View {
		val view = BackgroundItemView(parent.context, null)
		// -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
		val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
		view.layoutParams = layoutParams
		return view
	}

	override
	fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		if (other !is GenerateBackgroundItemViewModel) {
			return false
		}
		if (!super.equals(other)) {
			return false
		}
		if (item != other.item) {
			return false
		}
		if (gridCol != other.gridCol) {
			return false
		}
		return if ((clickListener == null) != (other.clickListener == null)) {
			false
		} else true
	}

	override
	fun getDefaultLayout(): Int {
		// Views come from buildView, so no layout id exists.
		throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
	}

	override
	fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
		// Each item fills a whole grid row.
		return totalSpanCount
	}

	override
	fun getViewType(): Int {
		return 0
	}

	override
	fun handlePostBind(view: BackgroundItemView, position: Int) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
		val thumb = (view.gridCol.toFloatOrNull() ?: 2f)
		// For example, a 1080 px screen with gridCol "3" gives 360; a non-numeric gridCol divides
		// by 2.
		val size = Resources.getSystem().displayMetrics.widthPixels / thumb
		val thumbnail = view.item.optimizeThumbnailUrl
		val enable = AppPrefs.checkAndRunFallback() || view.item.requiredPro != true
		val binding = view.binding
		binding.progress.visibility =
			if (enable && !view.item.background?.image?.path.fileExists()) View.VISIBLE else View.GONE
		if (!thumbnail.isNullOrBlank()) {
			val viewThumbnail = binding.viewThumbnail
			val imageLoader = Coil.imageLoader(viewThumbnail.context)
			val request = ImageRequest.Builder(viewThumbnail.context)
			request.data(thumbnail)
			request.target(viewThumbnail)
			request.placeholder(R.drawable.ic_image_place_holder)
			imageLoader.enqueue(request.build())
		} else {
			// Without a thumbnail URL, the helper supplies a Uri that callback kind 0 loads into
			// the image view.
			HomeTemplateUtils.loadTemplateThumbnail(
				view,
				view.item,
				size.toInt(),
				ItemViewCallback(view, 0)
			)
		}
		view.applyAspectRatio()
		val calculateItemSize =
			HomeTemplateUtils.calculateItemSize(view.gridCol, view.item.sizeRatio())
		if (calculateItemSize != null) {
			val layoutParams = view.layoutParams
			layoutParams.width = calculateItemSize.first
			view.layoutParams = layoutParams
		}
		// Tries a string resource named by titleIdName, then the raw title; a blank result hides
		// the title.
		var id = view.context.getStringByIdName(view.item.titleIdName)
			?: view.item.title
			?: ""
		binding.title.visibility =
			if (!id.isBlank()) View.VISIBLE else View.GONE
		binding.title.text = id
		binding.iconPro.visibility =
			if (!view.item.requiredPro.orFalse()) 8 else 0
		binding.previewWithThumbnail.foreground =
			if (view.item.background?.color?.equals("#ffffff", true).orFalse()) {
				ContextCompat.getDrawable(view.context, R.drawable.bg_stroke_gray_corner_8dp)
			} else {
				null
			}
		view.applyAspectRatio()
		// Kind 1 reads the view's listener at click time, not at bind time.
		CoroutineScopeProvider.setOnClick(view, ItemViewCallback(view, 1))
		view.loadMore?.invoke()
	}

	override
	fun handlePreBind(holder: EpoxyViewHolder, view: BackgroundItemView, position: Int) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
	}

	override
	fun hashCode(): Int {
		var n = super.hashCode()
		val hashCode = item.hashCode()
		n = (n * 28629151 + hashCode) * 31
		var n2 = if (gridCol != null) gridCol.hashCode() else 0
		// Mirrors equals: the listener adds only 1 or 0, and a null item hashes to 0.
		return ((n + n2) * 31 + if (clickListener != null) 1 else 0) * 31
	}

	override
	fun id(id: Long): EpoxyModel<BackgroundItemView> {
		super.id(id)
		return this
	}

	override
	fun toString(): String {
		return "GenerateBackgroundItemViewModel_{item_Template=" + this.item + ", gridCol_String=" + this.gridCol + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString()
	}

	override
	fun unbind(view: BackgroundItemView) {
		// item and gridCol stay on the recycled view until the next bind overwrites them.
		view.clickListener = null
		view.loadMore = null
	}
}
