package toolanimation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Moves the tool menu's height while [space] takes up the difference, so that the total height
 * stays [totalHeight] and the photo above does not jump during the animation.
 */
class ToolMenuHeightUpdateListener(
    private val toolMenu: View,
    private val space: View,
    @Suppress("unused") private val startHeight: Int,
    private val totalHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        toolMenu.layoutParams = toolMenu.layoutParams.apply { this.height = height }
        space.layoutParams = space.layoutParams.apply {
            this.height = maxOf(0, totalHeight - height)
        }
    }
}

/** When the height animation ends: runs [onEnd] (the menu switch) and gives [space] its height back. */
class ToolMenuAnimationListener(
    private val onEnd: () -> Unit,
    private val space: View,
    private val spaceHeight: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        space.layoutParams = space.layoutParams.apply { height = spaceHeight }
        (space.parent as? ViewGroup)?.requestLayout()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
