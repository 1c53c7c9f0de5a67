/*
 * Supplies one full-width grid cell for choosing a resize template, backed by a ResizeItemView
 * that is built in code. In bind, the model copies its template, column count, optional container
 * ratio, selected flag and click listener onto the view. handlePostBind then reads those values
 * back from the view to size the preview and container, set the cell width from the column count,
 * load the thumbnail with Coil, and set the title, tint and click handler. equals, hashCode and
 * the diffing bind compare the click listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import kotlin.math.ceil
import kotlin.math.max
import ratios.aspectRatioOf
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import extensions.getStringByName as getTemplateNameByIdName
import app.media.dpToPx

class ResizeAspectItemViewModel : EpoxyModel<ResizeItemView>(), GeneratedModel<ResizeItemView> {

    // Bit 0 marks item as set, bit 1 marks gridCol as set
    val assignedAttributes = BitSet(5)

    var item: Template? = null

    var gridCol: String? = null

    var maxDimension: String? = null

    var itemSelected = false

    var clickListener: View.OnClickListener? = null

    /**
     * Throws unless bit 1 and then bit 0 of assignedAttributes are set. Debug validation runs
     * first.
     */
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

    /**
     * The cell always takes every span, so each item fills a whole grid row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Pushes every value onto the view. handlePostBind later reads them back from the holder
     * instead of from this model.
     */
    override fun bind(
        holder: ResizeItemView,
    ) {
        holder.setClickListener(clickListener)
        holder.setMaxDimension(maxDimension)
        holder.setGridCol(gridCol)
        holder.setItemSelected(itemSelected)
        holder.setItem(item)
    }

    override fun bind(
        holder: ResizeItemView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // If the previous model is of another class, nothing can be compared, so every value is
        // pushed as in a full bind.
        if (previouslyBoundModel !is ResizeAspectItemViewModel) {
            holder.setClickListener(clickListener)
            holder.setMaxDimension(maxDimension)
            holder.setGridCol(gridCol)
            holder.setItemSelected(itemSelected)
            holder.setItem(item)
            return
        }

        // Matches equals: swapping one non-null listener for another is not pushed here.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            holder.setClickListener(clickListener)
        }
        if (this.maxDimension != previouslyBoundModel.maxDimension) {
            holder.setMaxDimension(maxDimension)
        }
        if (this.gridCol != previouslyBoundModel.gridCol) {
            holder.setGridCol(gridCol)
        }
        if (this.itemSelected != previouslyBoundModel.itemSelected) {
            holder.setItemSelected(itemSelected)
        }
        if (this.item != previouslyBoundModel.item) {
            holder.setItem(item)
        }
    }

    /**
     * The view has no layout resource. It starts at full parent width with wrapped height, and
     * handlePostBind may narrow the width.
     */
    override fun buildView(parent: ViewGroup): ResizeItemView {
        val v = ResizeItemView(parent.context, null).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return v
    }

    override fun handlePostBind(holder: ResizeItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        // The original template is forced to "1:1". Other ratios are clamped to at least 0.25,
        // scaled by 100 and truncated: 1.7778 gives "177:100" and 0.1 gives "25:100".
        val ratio = holder.item.run {
            if (id == "Template_Original_Id") {
                return@run "1:1"
            }
            val ratio = (max(aspectRatioOf(holder.item), 0.25f) * 100).toInt()
            "$ratio:100"
        }

        holder.binding.previewContainer.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = ratio
            }
        }
        // The container uses maxDimension when it is set, so all cells can share one outer shape
        // while the preview keeps its own ratio.
        holder.binding.container.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = holder.maxDimension ?: ratio
            }
        }
        // Width that lets the given number of columns fit the screen with 16dp edges and 12dp gaps
        val requestGridCol = holder.gridCol
        val width = Resources.getSystem().displayMetrics.widthPixels
        val dp16 = dpToPx(16f)
        val dp12 = dpToPx(12f)
        val itemRatio = aspectRatioOf(holder.item)
        // For example, take width 1080, dp16 48 and dp12 36. With "3", both edges are removed:
        // (1080-96-2*36)/3 = 304. With "2.5", only one edge is removed and there are ceil(2.5)-1 =
        // 2 gaps: (1080-48-72)/2.5 = 384. A non-numeric gridCol gives null, and the width is left
        // unchanged.
        val itemSize = requestGridCol.toFloatOrNull()?.let { numberCol ->
            val wtSpace = (width - (if (
                numberCol == numberCol.toInt().toFloat()
            ) 2 else 1) * dp16 - (ceil(numberCol) - 1) * dp12) / numberCol

            Pair(wtSpace.toInt(), (wtSpace / itemRatio).toInt())
        }
        // Only the computed width is applied to the view.
        itemSize?.let { (width, height) ->
            holder.updateLayoutParams {
                this.width = width
            }
        }
        holder.isSelected = holder.itemSelected
        val isOriginal = holder.item.id == "Template_Original_Id"
        // The original entry shows the dedicated view instead of a loaded thumbnail.
        if (isOriginal) {
            holder.binding.imageThumbnail.visibility = View.GONE
            holder.binding.viewOriginal.visibility = View.VISIBLE
        } else {
            holder.binding.imageThumbnail.visibility = View.VISIBLE
            holder.binding.viewOriginal.visibility = View.GONE

            // Coil loads into the view asynchronously with a placeholder. With no URL, the
            // drawable is cleared so a recycled view does not keep an older image.
            holder.item.optimizeThumbnailUrl?.let { thumb ->
                val thumbnailView = holder.binding.imageThumbnail
                thumbnailView.context.imageLoader.run {
                    enqueue(
                        ImageRequest.Builder(thumbnailView.context).run {
                            data(thumb)
                            target(thumbnailView)
                            placeholder(R.drawable.ic_image_place_holder)
                        }.build()
                    )
                }
            } ?: holder.binding.imageThumbnail.setImageDrawable(null)
        }
        // First tries a string resource named by titleIdName, then the raw title, then an empty
        // string.
        val txtTitle = holder.context.getTemplateNameByIdName(holder.item.titleIdName)
            ?: holder.item.title ?: ""
        holder.binding.textTitle.text = txtTitle

        // Blue tint only when the item is selected and is either the original or has a valid
        // thumbnail tint. Otherwise null clears any tint left from a previous binding.
        val color = if (!holder.itemSelected || !holder.item.run {
                isOriginal || isThumbnailTintValid
            }
        ) {
            null
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.context, R.color.blue
                )
            )
        }
        holder.binding.imageThumbnail.imageTintList = color
        holder.binding.viewOriginal.imageTintList = color

        // The listener goes on the whole cell and comes from the value copied onto the holder in
        // bind.
        holder.setOnClickListener(holder.clickListener)
    }

    /**
     * Fails if the model was mutated after being added to the controller.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, data: ResizeItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Drops the listener so the recycled view no longer calls back into the previous screen.
     */
    override fun unbind(data: ResizeItemView) {
        data.setClickListener(null)
    }

    override fun id(id: Long): EpoxyModel<ResizeItemView> {
        super.id(id)
        return this
    }
    /**
     * Compares all values, but the listener only by null-ness, the same rule the diffing bind
     * uses.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ResizeAspectItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (this.item != other.item) {
            return false
        }
        if (this.gridCol != other.gridCol) {
            return false
        }
        if (this.maxDimension != other.maxDimension) {
            return false
        }
        if (this.itemSelected != other.itemSelected) {
            return false
        }
        return (this.clickListener == null) == (other.clickListener == null)
    }

    /**
     * Hashes the same values equals compares, with the listener reduced to 1 or 0.
     */
    override fun hashCode(): Int {
        var _result = super.hashCode() * 28629151
        _result = _result + (item?.hashCode() ?: 0)
        _result = 31 * _result + (gridCol?.hashCode() ?: 0)
        _result = 31 * _result + (maxDimension?.hashCode() ?: 0)
        _result = 31 * _result + (if (itemSelected) 1 else 0)
        _result = 31 * _result + if (clickListener != null) 1 else 0
        return _result
    }
    override fun toString(): String {
        return "ResizeAspectItemViewModel_{" +
                "item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", maxDimension_String=" + maxDimension +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
