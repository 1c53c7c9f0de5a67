package sorting

import app.billing.BucketSorting

/**
 * Orders the album names of a picker: the names that [order] puts first, in its order, then the
 * others alphabetically, ignoring case. [kind] is the caller's selector and does not change the
 * order.
 */
class IndexedComparator(private val order: BucketSorting, private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val rankA = rank(a)
        val rankB = rank(b)
        if (rankA != rankB) return rankA.compareTo(rankB)
        return String.CASE_INSENSITIVE_ORDER.compare(a, b)
    }

    private fun rank(name: String): Int {
        val index = order.firstNames.indexOfFirst { it.equals(name, ignoreCase = true) }
        return if (index >= 0) index else order.firstNames.size
    }
}
