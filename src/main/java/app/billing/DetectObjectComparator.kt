package app.billing

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Orders detected objects by the area of their box (left, top, right, bottom), largest first; a box
 * with fewer than four values counts as empty. [kind] is the caller's selector and does not change
 * the order.
 */
class DetectObjectComparator(private val kind: Int) : Comparator<DetectObjectModel> {
    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int = boxArea(b.box).compareTo(boxArea(a.box))
}

/** The area of a detected object's box (left, top, right, bottom); fewer than four values count as empty. */
fun boxArea(box: FloatArray): Float =
    if (box.size < 4) 0f else (box[2] - box[0]) * (box[3] - box[1])
