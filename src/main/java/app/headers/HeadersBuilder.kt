/*
 * Collects header name/value pairs in one flat list, with each name at an even index and its
 * trimmed value at the next index. build freezes the list into Headers. add validates both parts
 * first, while addLine and addUnchecked store them without checks. get returns the last matching
 * value, ignoring case. removeAll deletes every matching pair.
 */
package app.headers

import en.checkName
import en.checkValue

class HeadersBuilder {

    @JvmField
    val entries = ArrayList<String>(20)

    fun add(name: String, value: String) {
        name.checkName()
        value.checkValue(name)
        addUnchecked(name, value)
    }

    /**
     * 适用于解析 HTTP 原始行 “Name: This is value!”
     */
    fun addLine(line: String) {
        // The search starts at index 1, so a leading colon is not the separator. For ":a:b", x is
        // 2, giving name ":a" and value "b".
        val x = line.indexOf(':', 1)
        when {
            x != -1 -> addUnchecked(line.substring(0, x), line.substring(x + 1))
            line[0] == ':' -> addUnchecked("", line.substring(1))
            else -> addUnchecked("", line)
        }
    }

    fun addUnchecked(name: String, value: String) {
        entries += name
        entries.add(value.trim())
    }

    fun build() = Headers(entries.toTypedArray())

    operator fun get(name: String): String? {
        for (i in entries.size - 2 downTo 0 step 2) {
            if (name.equals(entries[i], ignoreCase = true)) {
                return entries[i + 1]
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < entries.size) {
            if (name.equals(entries[i], ignoreCase = true)) {
                entries.removeAt(i) // name
                entries.removeAt(i) // value
                // Stepping back two, then forward two, rechecks the pair that shifted into the
                // freed slot.
                i -= 2
            }
            i += 2
        }
    }
}
