/*
 * Holds the dialog's root view, its OK button and a variant number, all passed in by the caller;
 * getRoot returns that root.
 */
package ma

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The "super erase unlocked" dialog (layout dialog_super_erase_unlock_success). */
class VelvaVelUnlockSuccessBinding(
    @JvmField val root: View,
    @JvmField val buttonOk: MaterialButton,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
