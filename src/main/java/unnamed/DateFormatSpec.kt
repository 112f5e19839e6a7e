package unnamed

/** Date and time patterns the app reads and shows dates with. */
enum class DateFormatSpec(val pattern: String) {
    ISO_8601("yyyy-MM-dd'T'HH:mm:ssZZ"),
    ISO_8601_UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    ISO_LOCAL_DATE("yyyy-MM-dd"),
    ISO_LOCAL_DATE_SLASH("MM/dd/yyyy"),
    AM_PM("h:mm a"),
    HOUR_DATE("h:mm a, MMM d"),
}
