package listener

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

/**
 * The custom size dialog answered: its size (an AspectRatio under "data") becomes the resize
 * screen's selection. kind tells the screens that listen this way apart.
 */
class ResizeResultListener(private val activity: ResizeActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val ratio = result.getParcelable<AspectRatio>("data") ?: return
        activity.selectAspectRatio(ratio)
    }
}
