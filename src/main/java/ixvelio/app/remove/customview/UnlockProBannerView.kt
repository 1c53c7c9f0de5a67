/*
 * A banner that inflates view_unlock_pro_banner into itself and resolves six children, throwing a
 * NullPointerException naming any missing id. It keeps them in a binding. After construction only
 * setDiscount changes them, switching between the sale badge and the body text.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ServiceItemBinding
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class UnlockProBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: ServiceItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this)
        val bottomView = ViewBindings.findChildViewById(this, R.id.bottom_view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bottom_view))
        val ivIcon = ViewBindings.findChildViewById(this, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val ivUnlockProBanner = ViewBindings.findChildViewById(this, R.id.ivUnlockProBanner) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivUnlockProBanner))
        val tvBody = ViewBindings.findChildViewById(this, R.id.tvBody) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBody))
        val tvSale = ViewBindings.findChildViewById(this, R.id.tvSale) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSale))
        val tvTitle = ViewBindings.findChildViewById(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        binding = ServiceItemBinding(this, bottomView, ivIcon, ivUnlockProBanner, tvBody, tvSale, tvTitle)
    }

    /**
     * The sale text is formatted on every call, even when the badge ends up hidden. For example,
     * 30 shows the badge and hides the body, and 0 hides the badge and shows the body. A negative
     * value hides both, since the body is shown only for exactly 0.
     */
    fun setDiscount(discount: Int) {
        (binding.tvSale as TextView).apply {
            // Only a positive discount shows the badge.
            isVisible = discount > 0
            // The discount fills the premium_plan_badge_sale_up_to format argument.
            text =
                resources.getString(R.string.premium_plan_badge_sale_up_to, discount)
        }

        (binding.tvBody as TextView).isVisible = discount == 0

    }
}
