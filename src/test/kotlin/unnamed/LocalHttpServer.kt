/*
 * Serves HTTP on a loopback port the system picks, so a test can point a client at url; each
 * request is appended to calls and then answered with the status and JSON body the handler
 * returns.
 */
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A small HTTP server on 127.0.0.1 answering each path with the given handler; it records the calls. */
class LocalHttpServer(private val handler: (Call) -> Pair<Int, String>) {

    class Call(val method: String, val path: String, val authorization: String?, val body: String)

    val calls = mutableListOf<Call>()

    /**
     * Port 0 lets the system choose a free port, which url reads back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> answer(exchange) }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val call = Call(
            exchange.requestMethod,
            exchange.requestURI.path,
            exchange.requestHeaders.getFirst("Authorization"),
            exchange.requestBody.readBytes().decodeToString(),
        )
        // The call is recorded before the handler runs, so it is in calls even if the handler
        // throws.
        synchronized(calls) { calls += call }
        val (code, body) = handler(call)
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun stop() = server.stop(0)
}
