/*
 * Sizes a status-and-content layout from system window insets: the status bar view's height
 * follows the top inset and the content layout's bottom margin follows the bottom inset; the
 * insets are returned unchanged.
 */
package app.popup

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import app.binding.StatusAndContentBinding

class InsetsListener(private val binding: StatusAndContentBinding) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        binding.statusBar.apply {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            // A zero top inset keeps the height the layout already had.
            if (insets.systemWindowInsetTop != 0) {
                layoutParams.height = insets.systemWindowInsetTop
            }
            setLayoutParams(layoutParams)
        }
        binding.contentLayout.apply {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = insets.systemWindowInsetBottom
            setLayoutParams(layoutParams)
        }
        return insets
    }
}
