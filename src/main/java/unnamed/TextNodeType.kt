/*
 * Lists seven kinds of text node, from Paragraph to String.
 */
package unnamed

enum class TextNodeType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String,
}
