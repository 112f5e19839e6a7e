/*
 * Holds the timing, TLS flag and headers of a cached response, built either from a live Response
 * or by reading back the line-based text that writeTo emits. The reading constructor and writeTo
 * must keep the same field order, or stored entries cannot be read. Cache control and content type
 * are parsed from the headers only on first access.
 */
package unnamed

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
  /**
   * NONE skips locking, so concurrent first reads are not guarded.
   */
  val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
    CacheControl.parse(responseHeaders)
  }
  val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
    responseHeaders["Content-Type"]?.toMediaTypeOrNull()
  }
  val sentRequestMillis: Long
  val receivedResponseMillis: Long
  val isHttps: Boolean
  val responseHeaders: Headers

  constructor(response: Response) {
    this.sentRequestMillis = response.sentRequestAtMillis
    this.receivedResponseMillis = response.receivedResponseAtMillis
    // Only TLS connections carry a handshake.
    this.isHttps = response.handshake != null
    this.responseHeaders = response.headers
  }

  constructor(source: BufferedSource) {
    this.sentRequestMillis = source.readUtf8LineStrict().toLong()
    this.receivedResponseMillis = source.readUtf8LineStrict().toLong()
    // Any positive number reads as HTTPS; writeTo writes 1 or 0.
    this.isHttps = source.readUtf8LineStrict().toInt() > 0
    // Tells how many following lines are headers; a malformed number throws NumberFormatException.
    val responseHeadersLineCount = source.readUtf8LineStrict().toInt()
    this.responseHeaders = Headers.Builder().apply {
      for (i in 0 until responseHeadersLineCount) {
        addHeaderLine(source.readUtf8LineStrict())
      }
    }.build()
  }

  // Layout: sent millis, received millis, TLS flag, header count, then one "name: value" line per header.
  @Throws(IOException::class)
  fun writeTo(sink: BufferedSink) {
    with(sink) {
      writeDecimalLong(sentRequestMillis)
      writeByte('\n'.code)
      writeDecimalLong(receivedResponseMillis)
      writeByte('\n'.code)
      writeDecimalLong(if (isHttps) 1L else 0L)
      writeByte('\n'.code)
      writeDecimalLong(responseHeaders.size.toLong())
      writeByte('\n'.code)

      (0 until responseHeaders.size).forEach { i ->
        writeUtf8(responseHeaders.name(i))
        writeUtf8(": ")
        writeUtf8(responseHeaders.value(i))
        writeByte('\n'.code)
      }
    }
  }
}
