package country

import java.util.Locale

/**
 * The ISO 3166 alpha-2 code for this country: the text itself when it already is a known
 * two-letter code, otherwise the code whose English or local display name matches it (ignoring
 * case). Null when nothing matches.
 */
fun String.toCountryCode(): String? {
    val text = trim()
    if (text.isEmpty()) return null
    val isoCountries = Locale.getISOCountries()
    if (text.length == 2) {
        val upper = text.uppercase(Locale.ROOT)
        if (upper in isoCountries) return upper
    }
    return isoCountries.firstOrNull { code ->
        val locale = Locale("", code)
        locale.getDisplayCountry(Locale.ENGLISH).equals(text, ignoreCase = true) ||
            locale.displayCountry.equals(text, ignoreCase = true)
    }
}

/**
 * The flag emoji for a two-letter country code ("VN" gives the Vietnamese flag): each letter
 * becomes its regional indicator symbol. Anything that is not two ASCII letters gives "".
 */
fun String.toFlagEmoji(): String {
    val code = trim().uppercase(Locale.ROOT)
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
    val base = 0x1F1E6 - 'A'.code
    return code.map { String(Character.toChars(base + it.code)) }.joinToString("")
}
