/*
 * Handles taps on a layer's controls in the editor preview. Kind 0 logs an event and asks the
 * preview to delete the anchor layer by id. Kind 1 opens a popup menu whose rows report back
 * through PopupItemClickListener. Any other kind passes the anchor view to the edit callback. Each
 * branch calls one of the preview's nullable callbacks, so nothing happens when that callback is
 * unset.
 */
package app.editor.layer

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media.dpToPx
import app.view.ClickUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

class LayerClickListener(
    private val preview: EditorPreviewView,
    private val anchor: View,
    private val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", bundle)
                // The delete event is logged even when deleteCallback is null.
                preview.deleteCallback?.invoke(anchor.getId())
                return
            }

            1 -> {
                val bundle2 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_MORE", bundle2)

                // The menu is 200 dp wide in pixels, and this width sets the popup size and the
                // offset below.
                val menuWidth = dpToPx(200f)
                // Casting the preview's context fails with ClassCastException unless the context
                // is an Activity.
                val linearLayout = (preview.getContext() as Activity).getLayoutInflater()
                    .inflate(R.layout.layer_popup_menu, null, false) as LinearLayout

                // Each of the five rows must exist in the layout; otherwise the lookup throws with
                // that id's resource name.
                val bringBack = linearLayout.findViewById<TextView>(R.id.tv_bring_back)
                    ?: throw NullPointerException("Missing required view with ID: " + linearLayout.getResources().getResourceName(R.id.tv_bring_back))
                val bringFront = linearLayout.findViewById<TextView>(R.id.tv_bring_front)
                    ?: throw NullPointerException("Missing required view with ID: " + linearLayout.getResources().getResourceName(R.id.tv_bring_front))
                val delete = linearLayout.findViewById<TextView>(R.id.tv_delete)
                    ?: throw NullPointerException("Missing required view with ID: " + linearLayout.getResources().getResourceName(R.id.tv_delete))
                val duplicate = linearLayout.findViewById<TextView>(R.id.tv_duplicate)
                    ?: throw NullPointerException("Missing required view with ID: " + linearLayout.getResources().getResourceName(R.id.tv_duplicate))
                val lock = linearLayout.findViewById<TextView>(R.id.tv_lock)
                    ?: throw NullPointerException("Missing required view with ID: " + linearLayout.getResources().getResourceName(R.id.tv_lock))

                // -2 is WRAP_CONTENT, so the height follows the menu's content.
                val popupWindow = PopupWindow(linearLayout, menuWidth, -2)
                popupWindow.setOutsideTouchable(true)
                popupWindow.setTouchable(true)

                // A disabled anchor counts as locked, so this row shows the unlock text and icon;
                // an enabled anchor shows lock.
                val isUnlocked = !anchor.isEnabled()
                lock.setText(if (isUnlocked) R.string.common_unlock else R.string.common_lock)
                // Only the end drawable is set; the zeros leave the other sides empty.
                lock.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (isUnlocked) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp,
                    0,
                )

                // moreCallback tells the rows apart by the tapped row view that it receives.
                ClickUtils.setOnClick(duplicate, PopupItemClickListener(preview, anchor, popupWindow, 0))
                ClickUtils.setOnClick(delete, PopupItemClickListener(preview, anchor, popupWindow, 1))
                ClickUtils.setOnClick(bringFront, PopupItemClickListener(preview, anchor, popupWindow, 2))
                ClickUtils.setOnClick(lock, PopupItemClickListener(preview, anchor, popupWindow, 3))
                ClickUtils.setOnClick(bringBack, PopupItemClickListener(preview, anchor, popupWindow, 4))

                val layerBinding = preview.layerBinding
                val iconView = layerBinding.iconView as ImageView
                // The icon's x plus its container's x gives the icon's horizontal position in the
                // preview.
                val offsetX = iconView.getX() + layerBinding.containerLayout.getX()
                // Shift the menu left to fit inside the preview, but never past its left edge
                var xOffset = ((preview.getWidth() - menuWidth) - offsetX).toInt()
                // An offset of -offsetX places the menu's left edge at the preview's left edge.
                val clampMin = -offsetX.toInt()
                val halfWidth = -menuWidth / 2
                // Example: preview 1080, menu 600, offsetX 300 gives 180, which is capped to -300;
                // clampMin is -300, so the menu starts at 0. With offsetX 900 the offset is -420
                // and stays, so the menu's right edge lands at 1080.
                if (xOffset > halfWidth) {
                    xOffset = halfWidth
                }
                // The popup drops 20 px below the icon.
                popupWindow.showAsDropDown(iconView, maxOf(xOffset, clampMin), 20)
                return
            }

            else -> {
                // Kinds other than 0 and 1 hand over the anchor view itself, not its id.
                preview.editCallback?.invoke(anchor)
                return
            }
        }
    }
}
