package extensions

import android.graphics.Color

/**
 * Parses a colour code such as "#FFE601", "FFE601", "#80FFE601" or a colour name known to
 * [Color.parseColor]. A null, blank or unreadable code gives 0 (fully transparent), which callers
 * treat as "no colour".
 */
fun String?.parseColor(): Int {
    val code = this?.trim()
    if (code.isNullOrEmpty()) return 0
    val normalized = if (!code.startsWith("#") && (code.length == 6 || code.length == 8) &&
        code.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
    ) {
        "#$code"
    } else {
        code
    }
    return try {
        Color.parseColor(normalized)
    } catch (e: IllegalArgumentException) {
        0
    } catch (e: StringIndexOutOfBoundsException) {
        0
    }
}
