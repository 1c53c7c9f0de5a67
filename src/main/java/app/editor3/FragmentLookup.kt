/*
 * Resolves, from a numeric kind, one of three objects tied to a fragment: the fragment itself, its
 * host activity, or its argument Bundle.
 */
package app.editor3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentLookup(private val kind: Int, private val fragment: Fragment) : Function0<Any> {
    /**
     * Kinds 5–7, 14, 19–24, 27 and 28 give the host activity. Kinds 8, 10, 15 and 17 give the
     * arguments. Every other value gives the fragment, including negatives and anything above 28.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment
        1 -> fragment
        2 -> fragment
        3 -> fragment
        4 -> fragment
        5 -> requireHostActivity()
        6 -> requireHostActivity()
        7 -> requireHostActivity()
        8 -> requireArguments()
        9 -> fragment
        10 -> requireArguments()
        11 -> fragment
        12 -> fragment
        13 -> fragment
        14 -> requireHostActivity()
        15 -> requireArguments()
        16 -> fragment
        17 -> requireArguments()
        18 -> fragment
        19 -> requireHostActivity()
        20 -> requireHostActivity()
        21 -> requireHostActivity()
        22 -> requireHostActivity()
        23 -> requireHostActivity()
        24 -> requireHostActivity()
        25 -> fragment
        26 -> fragment
        27 -> requireHostActivity()
        28 -> requireHostActivity()
        else -> fragment
    }

    /**
     * Throws instead of returning null, so a kind that asks for arguments fails here when the
     * fragment has none.
     */
    private fun requireArguments(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    private fun requireHostActivity(): FragmentActivity = fragment.requireActivity()
}
