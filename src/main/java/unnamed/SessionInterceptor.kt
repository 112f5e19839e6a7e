package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import remote.manager.SessionManager

/** Sends the session's access token with every request made while a user is signed in. */
class SessionInterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.authToken
        val request = chain.request()
        if (token.isEmpty() || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, bearer(token)).build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"

        fun bearer(token: String): String = "Bearer $token"
    }
}
