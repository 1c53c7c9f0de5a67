/*
 * Shows one service as a fixed-width item: the constructor inflates the item layout into this
 * FrameLayout, looks up each child by ID (throwing a NullPointerException naming the resource if
 * one is missing), wraps them in a binding and sets the item width from the screen width. Callers
 * assign service, reachLimit, itemSelected and onItemClick and then call updateView, which reads
 * all four. Because service is lateinit, calling updateView before assigning it throws.
 */
package ixvelio.app.remove.screen.preview.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView

import app.binding.ServiceItemBinding
import app.serialization.SnapService
import androidx.viewbinding.ViewBindings

import ixvelio.app.remove.R

class ServiceItemView : FrameLayout {
    private val binding: ServiceItemBinding
    var onItemClick: View.OnClickListener? = null
    var itemSelected = false
    var reachLimit: Boolean = false
    lateinit var service: SnapService

    constructor(context: Context) : super(context, null) {
        // Passing this as parent with attachToRoot false gives the root layout params from the
        // XML, which the width code below edits; addView then attaches it.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.editor_service_item_view, this, false
        )
        addView(itemView)
        val iconImg = ViewBindings.findChildViewById<View>(itemView, R.id.icon_img) as ImageView?
            ?: throw missingViewError(itemView, R.id.icon_img)
        val iconLayout = ViewBindings.findChildViewById<View>(itemView, R.id.icon_layout) as FrameLayout?
            ?: throw missingViewError(itemView, R.id.icon_layout)
        val iconLottie = ViewBindings.findChildViewById<View>(itemView, R.id.icon_lottie) as LottieAnimationView?
            ?: throw missingViewError(itemView, R.id.icon_lottie)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val itemRoot = itemView as ConstraintLayout
        val tag = ViewBindings.findChildViewById<View>(itemView, R.id.tag) as ImageView?
            ?: throw missingViewError(itemView, R.id.tag)
        val title = ViewBindings.findChildViewById<View>(itemView, R.id.title) as TextView?
            ?: throw missingViewError(itemView, R.id.title)
        binding = ServiceItemBinding(itemRoot, iconImg, iconLayout, iconLottie, itemRoot, tag, title)
        // Size each item so that 5.5 items fit across the screen
        (binding.itemRoot.layoutParams as ViewGroup.LayoutParams).apply {
            val screenWidth = resources.displayMetrics.widthPixels
            // 16dp is taken off the screen width first; e.g. 1080px at density 3 gives (1080 - 48)
            // / 5.5 = 187.6, truncated to 187px.
            width = ((screenWidth - (16 * resources.displayMetrics.density).toInt()) / 5.5f).toInt()
            // Assigning the params back is what makes the new width take effect.
            binding.itemRoot.layoutParams = this
        }
    }

    /**
     * Shows the service: its icon (the animation when it has one), title and the limit badge,
     * highlights it when selected and passes taps to onItemClick.
     */
    fun updateView() {
        val icon = binding.views[0] as ImageView
        val lottie = binding.views[2] as LottieAnimationView
        val tag = binding.views[4] as ImageView
        val title = binding.views[5] as TextView
        val lottieUrl = service.lottieUrl
        // A null or empty URL falls back to the static icon resource; otherwise the icon is hidden
        // and the animation is fetched from the URL and started.
        if (lottieUrl.isNullOrEmpty()) {
            lottie.visibility = View.GONE
            icon.visibility = View.VISIBLE
            icon.setImageResource(service.iconRes)
        } else {
            icon.visibility = View.GONE
            lottie.visibility = View.VISIBLE
            lottie.setAnimationFromUrl(lottieUrl)
            lottie.playAnimation()
        }
        title.setText(service.titleRes)
        tag.visibility = if (reachLimit) View.VISIBLE else View.GONE
        // Both this view and the inflated root get the selected state, so selector backgrounds on
        // either follow itemSelected.
        isSelected = itemSelected
        binding.itemRoot.isSelected = itemSelected
        // The listener is applied here, not when onItemClick is assigned, so a later change needs
        // another updateView call.
        setOnClickListener(onItemClick)
    }

    private fun missingViewError(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

}
