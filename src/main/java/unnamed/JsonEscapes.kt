/*
 * Writes strings as quoted JSON literals using lookup tables indexed by character code, and parses
 * case-insensitive booleans. appendEscaped looks up each character in escapeStrings, and codes at
 * or above the table size pass through unchanged.
 */
package unnamed

val escapeStrings = Array<String?>(93) { i ->
    if (i < 32) {
        "\\u" +
                toHexDigit(i shr 12) + toHexDigit(i shr 8) +
                toHexDigit(i shr 4) + toHexDigit(i)
    } else {
        null
    }
}.also { table ->
    table['"'.code] = "\\\""
    table['\\'.code] = "\\\\"
    table['\t'.code] = "\\t"
    table['\b'.code] = "\\b"
    table['\n'.code] = "\\n"
    table['\r'.code] = "\\r"
    table['\u000C'.code] = "\\f"
}

val escapeFlags = ByteArray(93) { i ->
    if (i < 32) 1 else 0
}.also { table ->
    table['"'.code] = '"'.code.toByte()
    table['\\'.code] = '\\'.code.toByte()
    table['\t'.code] = 't'.code.toByte()
    table['\b'.code] = 'b'.code.toByte()
    table['\n'.code] = 'n'.code.toByte()
    table['\r'.code] = 'r'.code.toByte()
    table['\u000C'.code] = 'f'.code.toByte()
}

/**
 * Adding the code of 'W' to values 10..15 yields lowercase a..f.
 */
fun toHexDigit(i: Int) = ((i and 0xF) + if ((i and 0xF) < 10) '0'.code else 'W'.code).toChar()

fun StringBuilder.appendEscaped(value: String) {
    append('"')
    var last = 0
    var i = 0
    while (i < value.length) {
        val c = value[i].code
        val esc = if (c < escapeStrings.size) escapeStrings[c] else null
        if (esc != null) {
            // Copies the pending unescaped run before the escape, so "a\nb" appends "a", then \n,
            // and later "b".
            append(value, last, i)
            append(esc)
            last = i + 1
        }
        i++
    }
    if (last != 0) {
        append(value, last, value.length)
    } else {
        append(value)
    }
    append('"')
}

fun String.toBooleanOrNull(): Boolean? =
    when {
        equals("true", ignoreCase = true) -> true
        equals("false", ignoreCase = true) -> false
        else -> null
    }
