package app.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Opens a new sheet of the same kind as [from], with [args], in the same fragment manager under
 * [tag] (for example the watermark sheet again, now flagged KEY_REMOVE_ONCE). Nothing opens once
 * the state is saved.
 */
fun show(args: Bundle, tag: String, from: DialogFragment) {
    val manager = from.parentFragmentManager
    if (manager.isStateSaved) return
    val sheet = from.javaClass.getDeclaredConstructor().newInstance()
    sheet.arguments = args
    sheet.show(manager, tag)
}
