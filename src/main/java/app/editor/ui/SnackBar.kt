/*
 * Shows a temporary message card on top of an activity's window and removes it after a timeout or
 * a close press. The constructor copies text, icon, color, duration and three analytics events
 * from the config; show inflates and binds the card layout, attaches it to the window's decor view
 * with a fade-in and schedules hideRunnable. dismiss cancels that schedule and fades the view out
 * before removing it. dismiss uses rootView and the animations set in show, so it must not run
 * before show has attached the card.
 */
package app.editor.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.analytics.AnalyticsEvent
import app.binding.SnackMessageViewBinding
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class SnackBar(config: SnackbarConfig) {
    lateinit var rootView: ViewGroup
    val message: String = config.message
    val colorRes: Int = config.anchor.value
    val onShowListener: AnalyticsEvent? = config.primaryAction

    lateinit var enterAnimation: Animation
    val iconRes: Int = config.iconRes
    lateinit var exitAnimation: Animation
    val onDismissListener: AnalyticsEvent? = config.secondaryAction
    val onActionListener: AnalyticsEvent? = config.tertiaryAction
    lateinit var snackMessageView: SnackView
    val durationMs: Long = config.duration.value
    /**
     * Fires on timeout: logs the action event, then dismisses.
     */
    val hideRunnable: Runnable = Runnable { onActionListener?.logEvent(); dismiss() }
    fun show(activity: Activity) {
        val snackView = SnackView(activity)
        // The parent only supplies layout params here; the view is not attached, so it is added
        // explicitly next.
        val view = LayoutInflater.from(activity)
            .inflate(
                /* resource = */ R.layout.snack_message_view,
                /* root = */ snackView,
                /* attachToRoot = */ false
            )
        snackView.addView(view)

        // Binds the inflated layout; the id of the first missing child is reported below
        var missingId = R.id.tsbIcon
        val icon = ViewBindings.findChildViewById(view, R.id.tsbIcon) as AppCompatImageView?
        if (icon != null) {
            missingId = R.id.tsbMessage
            val messageView = ViewBindings.findChildViewById(view, R.id.tsbMessage) as TextView?
            if (messageView != null) {
                missingId = R.id.tsbPrimaryAction
                val actionButton = ViewBindings.findChildViewById(view, R.id.tsbPrimaryAction) as AppCompatImageButton?
                if (actionButton != null) {
                    missingId = R.id.tsbRoot
                    val card = ViewBindings.findChildViewById(view, R.id.tsbRoot) as CardView?
                    if (card != null) {
                        snackView.binding = SnackMessageViewBinding(view as FrameLayout, icon, messageView, actionButton, card)
                        snackMessageView = snackView
                        snackView.setIcon(iconRes)
                        snackMessageView.setMessage(message)
                        snackMessageView.setColor(colorRes)
                        // A close press logs the dismiss event before hiding.
                        snackMessageView.setOnClosePressedListener { onDismissListener?.logEvent(); dismiss() }

                        // With no window the card is never attached and no timeout is scheduled,
                        // yet show still returns normally.
                        activity.window?.run { decorView as ViewGroup }?.let { group ->
                            rootView = group
                            exitAnimation = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_out)
                            enterAnimation = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_in)
                            // The fade-in is shortened to 100 ms.
                            enterAnimation.setDuration(100L)
                            rootView.addView(snackMessageView)
                            // Posting waits until the card is attached, so both the fade-in and
                            // the durationMs countdown start only then.
                            rootView.post { snackMessageView.startAnimation(enterAnimation); rootView.postDelayed(hideRunnable, durationMs) }
                            onShowListener?.logEvent()
                        }
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Any of the four children being absent ends here, so an incomplete layout can never be
        // shown.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    fun dismiss() {
        // Cancels the pending timeout so a close press is not followed by a second dismiss from
        // hideRunnable.
        rootView.removeCallbacks(hideRunnable)
        exitAnimation.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation?) {}
            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
            // The snack view is taken off the screen once it has slid out.
            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                rootView.removeView(snackMessageView)
            }
        })
        snackMessageView.startAnimation(exitAnimation)
    }

    companion object {
        /** Shows snackBar on activity (see the instance show). */
        @JvmStatic
        fun show(snackBar: SnackBar, activity: Activity) {
            snackBar.show(activity)
        }
    }
}
