package app.binding

/**
 * What a route lookup hands back: a [callback] bound to the [receiver] entry it was found for;
 * [kind] tells the uses of this pair apart.
 */
class ReceiverBinding(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val receiver: Any?,
)
