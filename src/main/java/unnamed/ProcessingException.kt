/*
 * Exception subclass that carries only a message and adds no behaviour of its own.
 */
package unnamed

class ProcessingException(msg: String) : Exception(msg)
