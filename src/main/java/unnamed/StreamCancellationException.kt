/*
 * CancellationException subclass that carries only an optional message.
 */
package unnamed

import java.util.concurrent.CancellationException

class StreamCancellationException(message: String?) : CancellationException(message)
