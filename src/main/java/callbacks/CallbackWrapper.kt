package callbacks

/** Runs [action] when invoked; [variant] names the caller (21 the video enhancer's save). */
class CallbackWrapper(
    @JvmField val variant: Int,
    @JvmField val action: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
