package initializer

import androidx.fragment.app.Fragment
import binding.DialogContainer
import binding.InfoDialogBinding

/**
 * The lazy initializer of a dialog's view binding: inflates the binding [kind] names with the
 * fragment's layout inflater (12 the information dialog, 16 the tier choice sheet).
 */
class BindingInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        12 -> InfoDialogBinding.inflate(fragment.layoutInflater)
        16 -> DialogContainer.inflate(fragment.layoutInflater)
        else -> throw IllegalArgumentException("No binding of kind $kind")
    }
}
