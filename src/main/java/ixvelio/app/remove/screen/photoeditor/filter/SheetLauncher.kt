package ixvelio.app.remove.screen.photoeditor.filter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** Shows a bottom sheet of options and hands the option the user taps to onOption. */
interface SheetLauncher {
    fun show(owner: LifecycleOwner, fragmentManager: FragmentManager, onOption: (Any?) -> Unit)
}
