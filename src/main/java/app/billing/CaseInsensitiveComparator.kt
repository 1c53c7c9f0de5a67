/*
 * Compares two strings lexicographically while ignoring case and can be passed as a plain
 * two-argument function; both shared instances give identical results because every kind takes the
 * same branch.
 */
package app.billing

class CaseInsensitiveComparator(private val kind: Int) : Function2<String, String, Int> {

    fun compareIgnoreCase(a: String, b: String): Int =
        when (kind) {
            0    -> a.compareTo(b, ignoreCase = true)
            else -> a.compareTo(b, ignoreCase = true)
        }

    companion object {
        val IGNORE_CASE_ORDER     = CaseInsensitiveComparator(0)
        val IGNORE_CASE_ORDER_ALT = CaseInsensitiveComparator(1)
    }

    override fun invoke(p1: String, p2: String): Int = compareIgnoreCase(p1, p2)
}
