package app.ui3

// The index only tells the two shared instances apart; it does not change the result.
public class NullFactory(index: Int) : Function0<kotlin.Any?> {
    /**
     * Always returns null from either shared instance, so callers must accept a null result.
     */
    public override fun invoke(): kotlin.Any? {
        return null
    }

    public companion object {
        @JvmField
        public val EMPTY: NullFactory = NullFactory(index = 0)

        @JvmField
        public val PLACEHOLDER: NullFactory = NullFactory(index = 1)
    }
}
