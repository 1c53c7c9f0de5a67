package anime.editor

// Callback that ignores the reported value
class BooleanConsumerLambda private constructor() : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {}

    /**
     * Shared instance for callers that must pass a Boolean callback but need no result.
     */
    companion object { @JvmField val IGNORE_BOOLEAN = BooleanConsumerLambda() }
}
