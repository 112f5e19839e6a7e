/*
 * Builds ten-character placeholder text and a two-line copy joined by newline.
 */
package unnamed

object TvEpgPlaceholderText {
    @JvmStatic
    val placeholderText: String = "H".repeat(10)
    @JvmStatic
    val doubleLineText: String = placeholderText + "\n" + placeholderText
}
