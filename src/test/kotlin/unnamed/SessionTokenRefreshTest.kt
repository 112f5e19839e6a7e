/*
 * Builds the app's networking by hand around a local HTTP server whose token-renewal endpoint can
 * be made to refuse, then asks the left-menu repository for its menu with a stale access token.
 * The server's routing lambda reads the refreshAccepted flag at request time, so the test can flip
 * it just before the call. The client's authenticator reaches the auth repository through a
 * lambda, so the repository can be built from the Retrofit that the authenticator's own client
 * feeds. The test then checks the mapped error, the stored token and how many menu requests were
 * made.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.domain.repository.AuthRepository
import com.lorbetor.domain.repository.ChannelsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.services.AuthApi
import remote.services.BrandApi
import remote.services.LeftMenuApi
import remote.services.UserPackageApi

/**
 * A signed-in call through the app's own HTTP client whose token renewal is refused: the 401
 * stands, mapped to the backend's error. (The renewal that goes through, in the started app, is
 * ShellJobsTest's.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTokenRefreshTest {

    private val menu = """[{"id": 3, "name": "Movies", "slug": "movies", "icon": "movies.png", "childs": []}]"""
    private var refreshAccepted = true

    /**
     * Refresh calls get new tokens only when the flag is on and the body names old-refresh, and
     * only a request bearing new-access gets the menu. With the flag off, the menu call with
     * old-access gets 401, the renewal also gets 401, and the menu branch is never reached.
     */
    private val server = LocalHttpServer { call ->
        when {
            call.path.endsWith("/jwt/refresh/") ->
                if (refreshAccepted && call.body.contains("\"old-refresh\"")) {
                    200 to """{"auth_token": "new-access", "refresh_token": "new-refresh"}"""
                } else {
                    401 to """{"code": "token_not_valid", "detail": "Token is invalid or expired"}"""
                }
            call.authorization == "Bearer new-access" -> 200 to menu
            else -> 401 to """{"code": "token_not_valid", "detail": "Given token not valid for any token type"}"""
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = LocalModule.provideSharedPreferences(context)
    private val sessionManager = SharedPreferencesSessionManager(prefs).apply {
        authToken = "old-access"
        refreshToken = "old-refresh"
    }

    private val leftMenu: LeftMenuRepositoryImpl

    init {
        System.setProperty("lorbetor.api.url", server.url)
        val appInfo = NetworkModule.provideAppInfoProvider(context)
        // Read by the authenticator's lambda only when that lambda runs; a read before the
        // assignment below would throw, as an unassigned lateinit does.
        lateinit var authRepository: AuthRepository
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideSessionInterceptor(sessionManager),
            NetworkModule.provideLoggingInterceptor(appInfo),
            NetworkModule.provideTokenAuthenticator(sessionManager) { authRepository },
            context,
        )
        val retrofit = NetworkModule.provideRetrofit(client)
        authRepository = AuthRepositoryImpl(
            sessionManager, appInfo, retrofit.create(AuthApi::class.java), retrofit.create(BrandApi::class.java),
            AppInfoPrefs(prefs), retrofit.create(UserPackageApi::class.java), unused<ChannelsRepository>(),
            StreamLocalDataSourceImpl(prefs), unused<RemoteConfig>(),
        )
        leftMenu = LeftMenuRepositoryImpl(appInfo, retrofit.create(LeftMenuApi::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("lorbetor.api.url")
    }

    @Test
    fun refusedRenewalKeepsThe401WithTheBackendsDetail() = runBlocking {
        refreshAccepted = false

        val error = leftMenu.getLeftMenu().exceptionOrNull()

        assertTrue(error is ApiException)
        error as ApiException
        assertEquals(401, error.code)
        assertEquals("token_not_valid", error.errorCode)
        assertEquals("Given token not valid for any token type", error.message)
        assertEquals("old-access", sessionManager.authToken)
        // One menu request: after a refused renewal the request is not sent again.
        assertEquals(1, server.calls.count { it.path.endsWith("/left_menu/") })
    }

    /**
     * A proxy whose every method throws, naming the method, for collaborators this path must not
     * touch.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}
