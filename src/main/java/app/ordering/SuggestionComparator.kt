package app.ordering

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Puts the detected objects whose mask id is in [suggestedIds] before the others; objects of the
 * same group compare equal, so a stable sort keeps their earlier order. [kind] is the caller's
 * selector and does not change the order.
 */
class SuggestionComparator(
    private val suggestedIds: Set<String>,
    private val kind: Int,
) : Comparator<DetectObjectModel> {
    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int =
        rank(a).compareTo(rank(b))

    private fun rank(model: DetectObjectModel): Int = if (model.maskId in suggestedIds) 0 else 1
}
