package unnamed

data class Format2(
    val price: String = "",
    val type: FormatType = FormatType.UNKNOWN,
    val format: String = ""
) {
    /**
     * Prints as "Format(...)", not Format2.
     */
    override fun toString(): String {
        return "Format(price=$price, type=$type, format=$format)"
    }
}
