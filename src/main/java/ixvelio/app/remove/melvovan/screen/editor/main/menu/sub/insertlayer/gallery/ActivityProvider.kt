/*
 * Supplies either the host activity or the fragment on each call, with kind, fixed at
 * construction, deciding which.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the host activity or the fragment itself, depending on [kind].
 */
class ActivityProvider(
    val kind: Int,
    val fragment: Fragment,
) : () -> Any {

    fun getHostActivity(): FragmentActivity {
        return fragment.requireActivity()
    }

    override fun invoke(): Any {
        // Kinds 1, 3, 5 and 7 yield the fragment. Every other value, including those outside 0 to
        // 9, yields requireActivity(), which throws when the fragment is not attached.
        return when (kind) {
            0 -> getHostActivity()
            1 -> fragment
            2 -> getHostActivity()
            3 -> fragment
            4 -> getHostActivity()
            5 -> fragment
            6 -> getHostActivity()
            7 -> fragment
            8 -> getHostActivity()
            9 -> getHostActivity()
            else -> getHostActivity()
        }
    }
}
