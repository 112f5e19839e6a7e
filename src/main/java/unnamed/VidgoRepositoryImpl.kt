/*
 * Repository that manages the Vidgo API token and decorates channel streams for playback.
 * Authentication first checks whether the stored token is valid and refreshes it when the check
 * returns any status other than 200. Sign-in posts the credentials, then fetches a JWT and stores
 * it. Streams come from ChannelsRepository, and each address gains a deviceToken query parameter
 * taken from the session's auth token.
 */
package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.VidgoRepository
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import remote.manager.AppInfoProvider
import remote.manager.SessionManager
import remote.models.SignInRequest
import remote.services.VidgoApi
import retrofit2.HttpException
import java.io.IOException

class VidgoRepositoryImpl @Inject constructor(
    private val api: VidgoApi,
    private val channelsRepository: ChannelsRepository,
    private val appInfoProvider: AppInfoProvider,
    private val sessionManager: SessionManager
) : VidgoRepository {

    /**
     * runCatching turns any exception from either call into a failure result. Because runCatching
     * is inline, the early returns leave the whole function with their own results.
     */
    override suspend fun attemptAuthentication(): Result<Boolean> = runCatching {
        // With no stored token there is nothing to validate, so the result is success(false) and
        // no network call is made.
        if (sessionManager.vidgoApiToken.isEmpty()) return Result.success(false)

        val isValidResponse = api.isTokenValid(
            appInfoProvider.brandSlug,
            appInfoProvider.platform
        )
        if (isValidResponse.status == 200) return Result.success(true)

        val jwtFromRefreshResponse = api.refresh(
            appInfoProvider.brandSlug,
            appInfoProvider.platform
        )
        // A refresh response without a jwt is stored as an empty string, so the next attempt
        // returns success(false) at once.
        sessionManager.vidgoApiToken = jwtFromRefreshResponse.jwt.orEmpty()

        true
    }

    override suspend fun getStream(slug: String): Result<List<Stream>> {
        return channelsRepository.getStream(slug).map { streams ->
            streams.map {stream ->
                stream.copy(
                    data = stream.data.toHttpUrlOrNull()?.newBuilder()
                        ?.addQueryParameter("deviceToken", sessionManager.authToken)
                        ?.build()
                        ?.toString()
                        ?: stream.data
                )
            }
        }
    }

    /**
     * The token is stored only after both calls succeed. HttpException is mapped and I/O errors
     * are returned as is; other exceptions propagate to the caller.
     */
    override suspend fun signIn(email: String, password: String): Result<Unit> {
        try {
            api.signIn(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                SignInRequest(email, password)
            )
        } catch (e: HttpException) {
            return Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            return Result.failure(e)
        }
        // The JWT request is sent only after sign-in has returned without an exception.
        try {
            sessionManager.vidgoApiToken = api
                .jwt(appInfoProvider.brandSlug, appInfoProvider.platform)
                .jwt.orEmpty()
            return Result.success(Unit)
        } catch (e: HttpException) {
            return Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            return Result.failure(e)
        }
    }
}
