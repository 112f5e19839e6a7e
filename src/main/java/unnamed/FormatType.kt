package unnamed

/** How a title is offered by a web source. */
enum class FormatType {
    RENT,
    BUY,
    SUBSCRIPTION,
    FREE,
    UNKNOWN,
}
