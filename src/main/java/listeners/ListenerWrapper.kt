package listeners

/**
 * Passes an ad's result on to [target] unchanged; [variant] names the caller (17 a rewarded ad
 * shown while it was still loading).
 */
class ListenerWrapper(
    @JvmField val variant: Int,
    @JvmField val target: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        target(earned)
    }
}
