package promo.dialog

/** A text a dialog shows, resolved when the dialog is shown (for example from a string resource). */
fun interface DialogText {
    fun resolveText(): String
}
