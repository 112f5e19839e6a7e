/*
 * String helpers for trimming newlines, URL decoding, matching home-source values, shaping UUID
 * text and parsing or reformatting date strings through Joda-Time, java.time and SimpleDateFormat.
 * Every date helper except toEpochSeconds turns a failure into an empty string or null rather than
 * throwing.
 */
package unnamed

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import java.net.URLDecoder
import org.joda.time.DateTime as DateTimeValue
import org.joda.time.DateTimeZone as DateTimeZones
import org.joda.time.format.DateTimeFormat as JodaFormats
import org.joda.time.format.ISODateTimeFormat as DateTimeParsers
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun String.trimNewlines(): String {
    // Only one newline is removed from each end, so "\n\nx\n" becomes "\nx".
    return removeSuffix("\n").removePrefix("\n")
}

// Parses the input as UTC, converts it to the default zone and prints it in the output format
fun String.convertDateFormat(inputFormat: DateFormatSpec, outputFormat: DateFormatSpec): String {
    // Any failure, including a pattern Joda rejects, yields an empty string.
    return try {
        val inputFormatter = DateTimeFormat.forPattern(inputFormat.pattern).withZoneUTC()
        val instant = inputFormatter.parseDateTime(this).withZone(DateTimeZone.getDefault())
        val outputFormatter = DateTimeFormat.forPattern(outputFormat.pattern)
        outputFormatter.print(instant)
    } catch (e: Exception) {
        ""
    }
}

fun String.urlDecode(): String {
    // Plus signs become spaces, and malformed percent escapes throw.
    return URLDecoder.decode(this, "UTF-8")
}

/**
 * A null receiver makes the parse throw, so it also returns an empty string; the result is
 * rendered in UTC with a trailing Z.
 */
fun String?.toIsoInstant(): String = try {
    DateTimeFormatter.ISO_INSTANT.format(
        OffsetDateTime.parse(this, DateTimeFormatter.ofPattern(DateFormatSpec.ISO_8601.pattern)).toInstant()
    )
} catch (e: Exception) {
    ""
}

/**
 * The match is exact and case-sensitive against the HomeSource value.
 */
fun String.isLorbetor(): Boolean {
    return this == HomeSource.LORBETOR.value
}

fun String.isLorbetorHome(): Boolean {
    return this == HomeSource.LORBETOR_HOME.value
}

// Parsing helpers for DateFormatSpec
fun String.parseDate(format: DateFormatSpec, locale: Locale = Locale.getDefault()): Date? =
    runCatching { SimpleDateFormat(format.pattern, locale).parse(this) }.getOrNull()

fun String.formatDateTime(pattern: DateFormatSpec): String = try {
    // The receiver must carry an explicit offset in ISO form, since the default offset date-time
    // parser is used.
    OffsetDateTime.parse(this).format(DateTimeFormatter.ofPattern(pattern.pattern))
} catch (e: Exception) {
    ""
}

fun String.parseDateTime(format: DateFormatSpec): DateTime? = runCatching {
    // Same conversion as convertDateFormat, but it returns the DateTime itself, or null on
    // failure.
    DateTimeFormat.forPattern(format.pattern).withZone(DateTimeZone.UTC).parseDateTime(this).withZone(DateTimeZone.getDefault())
}.getOrNull()

// Converts to epoch seconds
fun String.toEpochSeconds(): Long = ISODateTimeFormat.dateTimeParser().parseDateTime(this).millis / 1000

fun String.formatUuid(): String = try {
    // Doubling lets a 16-character id fill all 32 slots: "0123456789abcdef" becomes
    // "01234567-89ab-cdef-0123-456789abcdef"; characters past 32 are dropped.
    val concatenatedSource = this + this

    // Define UUID segment lengths
    val segmentLengths = intArrayOf(8, 4, 4, 4, 12)

    buildString {
        var offset = 0
        segmentLengths.forEachIndexed { index, length ->
            if (index > 0) append('-')
            append(concatenatedSource.substring(offset, offset + length))
            offset += length
        }
    }
} catch (e: Exception) {
    // Input shorter than 16 characters makes substring throw, so it comes back unchanged.
    this
}

// Parses with the ISO_LOCAL_DATE format
fun String.parseIsoLocalDate(): Date? = try {
    // No zone is set, so the date is read in the default zone.
    DateTimeFormat.forPattern(DateFormatSpec.ISO_LOCAL_DATE.pattern).parseDateTime(this).toDate()
} catch (e: Exception) {
    null
}
