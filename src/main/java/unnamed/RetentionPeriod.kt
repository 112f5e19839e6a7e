/*
 * Lists three retention lengths: Short, Long and Indefinite.
 */
package unnamed

public enum class RetentionPeriod {
    Short,

    Long,

    Indefinite
}
