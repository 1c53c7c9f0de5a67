package app.view

import android.view.View
import extensions.setOnClick

/** Click listeners that ignore a second tap in quick succession. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClick(action)
    }
}
