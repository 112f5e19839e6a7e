package unnamed

class CallerLocator {
    fun getCallerStackTraceElement(): StackTraceElement {
        // Creating the exception records the current stack for the lookup below.
        val throwable = Exception()
        val shortClassName = Logger::class.java.simpleName
        
        return throwable.getCallerStackTraceElement(shortClassName)
    }
}
