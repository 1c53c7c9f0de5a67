/*
 * Renders one home-grid template cell: the constructor inflates a fixed layout and binds its child
 * views, and bindData then fills them from item. Set item, plus gridCol, clickListener and
 * loadMore as needed, before calling bindData, which loads the thumbnail, sizes the cell, sets
 * title, pro badge and border, then fires loadMore. Subclasses override updateThumbnailRatio with
 * a fixed ratio.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import coil.load

import com.facebook.shimmer.ShimmerFrameLayout

import app.binding.HomeTemplateItemBinding

import android.view.View
import androidx.viewbinding.ViewBindings

import extensions.getStringByName
import utils.isTrue

import templates.ViewUtils

import ui.setOnSingleClickListener

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

open class TemplateItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Must be assigned before bindData or updateThumbnailRatio runs, otherwise the lateinit access
     * throws.
     */
    lateinit var item: Template
    var clickListener: OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    var gridCol: String = ""

    val binding: HomeTemplateItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this)
        // Look up the inflated child views; the id of the first missing one is reported
        var missingId = R.id.icon_pro
        var found: HomeTemplateItemBinding? = null
        val iconPro = ViewBindings.findChildViewById<View>(this, R.id.icon_pro) as TextView?
        if (iconPro != null) {
            missingId = R.id.preview_with_thumbnail
            val preview = ViewBindings.findChildViewById<View>(this, R.id.preview_with_thumbnail) as CardView?
            if (preview != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<View>(this, R.id.progress) as ShimmerFrameLayout?
                if (progress != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<View>(this, R.id.title) as TextView?
                    if (title != null) {
                        missingId = R.id.view_thumbnail
                        val thumbnail = ViewBindings.findChildViewById<View>(this, R.id.view_thumbnail) as ImageView?
                        if (thumbnail != null) {
                            found = HomeTemplateItemBinding(this, iconPro, preview, progress, title, thumbnail)
                        }
                    }
                }
            }
        }
        // Any missing child aborts construction with the resource name of the first id not found,
        // because the lookups stop at that point.
        binding = found
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    open fun updateThumbnailRatio() {
        val preview = binding.previewWithThumbnail
        val lp = preview.layoutParams as LayoutParams
        lp.dimensionRatio = ViewUtils.getDimensionRatio(item)
        preview.layoutParams = lp
    }

    fun bindData() {
        // gridCol is parsed as a float: "3" on a 1080 px wide screen gives 360 px, "" or "abc"
        // fall back to 2 and give 540 px, and "0" yields Infinity, which toInt turns into
        // Int.MAX_VALUE.
        val colCount = gridCol.toFloatOrNull() ?: 2f
        val itemWidth = Resources.getSystem().displayMetrics.widthPixels / colCount
        val thumbnailUrl = item.optimizeThumbnailUrl

        //Show progress
        binding.progress.visibility = VISIBLE
        // A rounded placeholder fills the image until a load replaces it; both outcomes hide the
        // shimmer, and success also drops the view's background.
        binding.viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
        val onStart: () -> Unit = {}
        val onSuccess: () -> Unit = {
            binding.progress.visibility = GONE
            binding.viewThumbnail.background = null
        }
        val onError: () -> Unit = {
            binding.progress.visibility = GONE
        }

        // A non-blank optimized URL is loaded by Coil; otherwise HomeTemplateUtils produces the
        // thumbnail at the computed cell width.
        if (!thumbnailUrl.isNullOrBlank()) {
            binding.viewThumbnail.load(thumbnailUrl) {
                listener(
                    onStart = { onStart() },
                    onSuccess = { _, _ -> onSuccess() },
                    onError = { _, _ -> onError() }
                )
            }
        } else {
            HomeTemplateUtils.loadThumbnail(this, item, itemWidth.toInt()) { bitmap ->
                if (bitmap != null) {
                    binding.viewThumbnail.setImageURI(bitmap as android.net.Uri)
                    onSuccess()
                } else {
                    onError()
                }
            }
        }

        updateThumbnailRatio()

        //Calculate new size
        HomeTemplateUtils.calculateItemSize(gridCol, ViewUtils.getAspectRatio(item))?.let {
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.width = it.first
            layoutParams = lp
        }

        //Calculate title
        val localize = context.getStringByName(item.titleIdName) ?: item.title ?: ""
        binding.title.apply {
            // Title is the localized string named by titleIdName, or else the raw title, and the
            // view is hidden when that text is blank.
            visibility = if (localize.isNotBlank()) VISIBLE else GONE
            text = localize
        }


        binding.iconPro.visibility = if (item.requiredPro.isTrue()) VISIBLE else GONE

        // This is null when there is no background or colour; a white background, matched
        // case-insensitively, gets the gray stroke drawable as foreground, and anything else
        // clears it.
        val tlColor = item.background?.color?.equals("#ffffff", ignoreCase = true)
        val fg = if (tlColor.isTrue()) {
            val stroke = ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
            stroke
        } else null
        binding.previewWithThumbnail.foreground = fg

        updateThumbnailRatio()
        // The listener reads clickListener at tap time, so a listener assigned after binding still
        // receives clicks.
        setOnSingleClickListener {
            clickListener?.onClick(it)
        }


        loadMore?.invoke()
    }
}
