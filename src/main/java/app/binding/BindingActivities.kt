@file:JvmName("BindingActivities")

package app.binding

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity an inflater belongs to (an activity's layoutInflater has the activity, or a
 * wrapper of it, as its context). The screens' bindings are built by EditorBindingFactory, which
 * inflates with that activity.
 */
internal fun activityOf(inflater: LayoutInflater): AppCompatActivity {
    var context: Context? = inflater.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    throw IllegalStateException("The inflater does not belong to an activity: " + inflater.context)
}
