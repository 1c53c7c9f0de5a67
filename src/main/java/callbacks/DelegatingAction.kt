package callbacks

/** An action that runs [action]; [kind] tells the call sites apart in logs. */
class DelegatingAction(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()

    override fun toString(): String = "DelegatingAction(kind=$kind)"
}
