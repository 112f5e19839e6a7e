package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** The key the analytics gateway is called with; empty when none is set. */
data class ApigeeInterceptorConfig(
    val apiKey: String = "",
)

/** Where the analytics events are sent, relative to the gateway's base URL. */
data class ApigeeConfig(
    val eventsPath: String = "events",
) {
    companion object {
        /** The type and the name an identify event is sent under. */
        fun identifyEventType(): String = "identify"

        fun identifyEventName(): String = "identify"
    }
}

/** Sends the gateway key with every analytics call. */
class ApigeeInterceptor(private val config: ApigeeInterceptorConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (config.apiKey.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("apikey", config.apiKey).build())
    }
}
