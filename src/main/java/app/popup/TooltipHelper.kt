/*
 * Shows one tooltip PopupWindow at a time next to an anchor view, picking its layout from
 * TooltipType and placing it above or below the anchor. The content is measured before it is
 * shown, so its height can be used to place it above the anchor. The layout's arrow is shifted to
 * point at the anchor's middle. The shared shownTooltips set gates display: while it holds any
 * type, showTooltip returns null, and each shown type is added to it. The Java-facing overloads
 * forward to showTooltip, with a null onDismiss turned into an empty lambda.
 */
package app.popup

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.OnClickAction
import android.util.TypedValue
import ixvelio.app.remove.R

object TooltipHelper {

    /**
     * Only emptiness is checked, not a particular type, so any recorded tooltip blocks every type.
     */
    @JvmField
    val shownTooltips = HashSet<TooltipType>()

    @SuppressLint("InflateParams")
    fun showTooltip(
        anchorView: View,
        type: TooltipType,
        gravity: Int,
        onDismiss: () -> Unit = {}
    ): PopupWindow? {

        if (shownTooltips.isNotEmpty()) {
            return null
        }

        // Because this when is used as an expression, it must cover every TooltipType, so a new
        // type needs a layout here before the code compiles.
        val layoutRes = when (type) {
            TooltipType.REMOVAL -> R.layout.tool_tip_removal
            TooltipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
            TooltipType.SUPER_ERASE_ONBOARDING -> R.layout.tooltip_super_erase_onboarding
            TooltipType.REFRESH_ANIME -> R.layout.tooltip_refresh_anime
        }

        val popupWindow = PopupWindow(anchorView.context).apply {
            isFocusable = false
        }
        val view = LayoutInflater.from(anchorView.context)
            .inflate(layoutRes, null)
        // The view is not laid out yet, so without this measure its measuredWidth and
        // measuredHeight would stay zero.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        popupWindow.contentView = view
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        val popupWidth = popupWindow.contentView.measuredWidth
        val popupHeight = popupWindow.contentView.measuredHeight

        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        val arrow = popupWindow.contentView.findViewById<ImageView>(R.id.imgArrow)

        // Every tooltip layout needs an imgArrow whose parent is a ConstraintLayout, or the !! or
        // the cast throws.
        val layoutParam = arrow!!.layoutParams as ConstraintLayout.LayoutParams

        // Puts the arrow at the anchor's midpoint, offset by 28dp. For example, anchor x 100 and
        // width 40 with 28dp being 56 px yields a margin of 64.
        val arrowMarginStart = location[0] - dp(28, anchorView) + (anchorView.width/2)
        layoutParam.marginStart = arrowMarginStart

        arrow.layoutParams = layoutParam

        // Centers the content over the anchor: anchor x 100, width 40 and content width 300 give x
        // = 100 - 130 = -30.
        val x = location[0] - (popupWidth - anchorView.width) / 2
        // With Gravity.TOP, anchor y 500, height 40 and content height 120 give 500 - 120 - 20 =
        // 360; otherwise y is 540, just below the anchor.
        val y = if (gravity == Gravity.TOP) {
            location[1] - popupHeight - anchorView.height / 2
        } else {
            location[1] + anchorView.height
        }

        popupWindow.isOutsideTouchable = true
        popupWindow.showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL or Gravity.TOP, x, y)
        popupWindow.setOnDismissListener(DialogDismissListener(type, onDismiss))

        // The type is recorded only after the popup is shown, and from then on showTooltip returns
        // null.
        shownTooltips.add(type)

        val btnClose = popupWindow.contentView.findViewById<View>(R.id.btnClose)
        // Every layout needs a btnClose, or the !! throws after the popup is already on screen and
        // its type recorded.
        btnClose!!.setOnClickListener(OnClickAction(popupWindow,  18))
        return popupWindow
    }

    /** [dp] in pixels on [view]'s screen. */
    private fun dp(dp: Int, view: View): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), view.resources.displayMetrics).toInt()

    /** The tooltip below or above [anchorView] (Gravity.TOP places it above). */
    @JvmStatic
    fun showTooltip(anchorView: View, type: TooltipType): PopupWindow? = showTooltip(anchorView, type, Gravity.TOP)

    /** The tooltip of [type] at [anchorView]; [onDismiss] runs when it closes. */
    @JvmStatic
    fun tooltipWithType(anchorView: View, type: TooltipType, gravity: Int, onDismiss: (() -> Unit)?): PopupWindow? =
        showTooltip(anchorView, type, gravity, onDismiss ?: {})

    /** The anime refresh tooltip, unless a tooltip is already on screen. */
    @JvmStatic
    fun showAnimeToolTipIfNecessary(anchorView: View, type: TooltipType, gravity: Int, onDismiss: (() -> Unit)?): PopupWindow? =
        showTooltip(anchorView, type, gravity, onDismiss ?: {})
}
