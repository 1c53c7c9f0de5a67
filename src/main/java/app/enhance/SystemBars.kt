package app.enhance

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar's look while an overlay covers the screen. */
object SystemBars {

    /** Colours the status bar with colorRes; lightBar gives it dark icons. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, lightBar: Boolean) {
        val window = activity.window ?: return
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }
}
