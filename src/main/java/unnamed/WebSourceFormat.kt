/*
 * Holds one format offer: its price, a FormatType that defaults to UNKNOWN, and the format text.
 */
package unnamed

data class WebSourceFormat(
    val price: String = "",
    val type: FormatType = FormatType.UNKNOWN,
    val format: String = ""
) {
    /**
     * Prints as "Format(...)", not WebSourceFormat.
     */
    override fun toString(): String {
        return "Format(price=$price, type=$type, format=$format)"
    }
}
