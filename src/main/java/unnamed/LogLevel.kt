/*
 * Three logging levels, each giving its own display label from toString.
 */
package unnamed

enum class LogLevel {
    ERROR,
    WARNING,
    DEBUG;

    override fun toString(): String =
        when (this) {
            ERROR -> "ERROR"
            WARNING -> "Warning"
            DEBUG -> "Debug"
        }
}
