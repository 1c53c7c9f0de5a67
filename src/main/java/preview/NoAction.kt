package preview

/** The do-nothing action of a dialog button that only closes the dialog (e.g. "Cancel"). */
object NoAction : () -> Unit {
    override fun invoke() {
    }
}
