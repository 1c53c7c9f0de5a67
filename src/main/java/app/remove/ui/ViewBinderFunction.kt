/*
 * Two callbacks that turn a view into a binding. dialogBinder looks up four children one after
 * another and builds a TemplateEmptyItemViewBinding only when all four exist. suggestionBinder
 * binds ImageTitleBinding and logs REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH on each successful bind.
 */
package app.remove.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageTitleBinding
import app.binding.TemplateEmptyItemViewBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

fun interface ViewBinderFunction : (View) -> Any {

    companion object {
        val dialogBinder = ViewBinderFunction { view ->
            var id = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            if (close != null) {
                id = com.inmobi.ads.R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, com.inmobi.ads.R.id.icon)
                if (icon != null) {
                    id = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                    if (subtitle != null) {
                        id = com.inmobi.ads.R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, com.inmobi.ads.R.id.title)
                        if (title != null) {
                            // Assumes the root view is a ConstraintLayout; any other root throws
                            // ClassCastException.
                            return@ViewBinderFunction TemplateEmptyItemViewBinding(view as ConstraintLayout, close, icon, subtitle, title, 13)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val suggestionBinder = ViewBinderFunction { view ->
            ImageTitleBinding.bind(view).also {
                // Runs only after bind returns, so a failed bind sends no event.
                Firebase.analytics.logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH") { }
            }
        }
    }
}
