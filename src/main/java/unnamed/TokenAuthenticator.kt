package unnamed

import com.lorbetor.domain.repository.AuthRepository
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import remote.manager.SessionManager

/**
 * Answers a 401 of a signed-in call: renews the access token with the refresh token once and sends
 * the call again with the new token. When the token was already renewed by another call, that token
 * is used; when renewing fails the 401 stands. The renewal's own 401 is final.
 */
class TokenAuthenticator(
    private val sessionManager: SessionManager,
    private val authRepository: Provider<AuthRepository>,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sent = response.request.header(SessionInterceptor.AUTHORIZATION) ?: return null
        if (response.priorResponse != null || response.request.url.encodedPath.endsWith(REFRESH_PATH)) return null
        synchronized(this) {
            val current = sessionManager.authToken
            if (current.isNotEmpty() && SessionInterceptor.bearer(current) != sent) {
                return response.request.withToken(current)
            }
            if (sessionManager.refreshToken.isEmpty()) return null
            val renewed = runBlocking { authRepository.get().refreshToken(sessionManager.refreshToken) }
                .getOrNull()?.authToken?.takeIf { it.isNotEmpty() } ?: return null
            return response.request.withToken(renewed)
        }
    }

    private companion object {
        const val REFRESH_PATH = "/jwt/refresh/"
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header(SessionInterceptor.AUTHORIZATION, SessionInterceptor.bearer(token)).build()
}
