package unnamed

class CallerLocator {
    fun getCallerStackTraceElement(): StackTraceElement {
        // Creating the exception records the current stack for the lookup below.
        val throwable = Exception()
        val shortClassName = Logger::class.java.simpleName
        
        return throwable.getCallerStackTraceElement(shortClassName)
    }
}

/**
 * The frame that called into the class named [className] (simple name): the one after that class's
 * last frame, or the first frame when the class is not on the stack.
 */
fun Throwable.getCallerStackTraceElement(className: String): StackTraceElement {
    val frames = stackTrace
    val last = frames.indexOfLast { it.className.substringAfterLast('.').substringBefore('$') == className }
    return frames[(last + 1).coerceAtMost(frames.size - 1)]
}
