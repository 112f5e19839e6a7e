/*
 * Builds the account-side objects by calling the NetworkModule and LocalModule providers directly.
 * They share one OkHttpClient, Retrofit and preferences and talk to a backend started when the
 * instance is made. The token authenticator needs the auth repository, which itself needs the
 * client, so a lateinit reference read lazily breaks the cycle. signIn blocks on the auth use
 * case, and stop shuts the server and clears three system properties. The file also holds
 * unused(), an interface proxy that throws on every call, and awaitMain, which runs the main
 * looper until a condition holds.
 */
package unnamed

import com.lorbetor.AppHost
import android.content.Context
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher
import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.domain.repository.AuthRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import remote.services.ApigeeApi
import remote.services.AuthApi
import remote.services.BrandApi
import remote.services.ChannelsApi
import remote.services.LeftMenuApi
import remote.services.PrivacyApi
import remote.services.StreamsApi
import remote.services.ProfileApi
import remote.services.UserPackageApi
import stubs.backend.PlatformServer

/**
 * The account side of the app as the graph joins it (NetworkModule, LocalModule, the repositories
 * and use cases), pointed at the backend stand-in started here.
 */
class AccountWiring {
    /**
     * Field initializers run top to bottom, so the server is started before any client or
     * repository below is built.
     */
    val server: PlatformServer = AppHost.startBackend()

    val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = LocalModule.provideSharedPreferences(context)
    val sessionManager = SharedPreferencesSessionManager(prefs)
    private val appInfo = NetworkModule.provideAppInfoProvider(context)
    /**
     * Assigned in authRepository's also block. The authenticator's lambda reads it only when
     * called, after construction; reading it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var authRepositoryRef: AuthRepository
    private val logging = NetworkModule.provideLoggingInterceptor(appInfo)
    val client = NetworkModule.provideOkHttpClient(
        NetworkModule.provideSessionInterceptor(sessionManager),
        logging,
        NetworkModule.provideTokenAuthenticator(sessionManager) { authRepositoryRef },
        context,
    )
    private val retrofit = NetworkModule.provideRetrofit(client)
    private val apigeeRetrofit = NetworkModule.provideApigeeRetrofit(
        NetworkModule.provideApigeeOkHttpClient(
            NetworkModule.provideApigeeInterceptor(NetworkModule.provideApigeeInterceptorConfig()), logging,
        )
    )
    /**
     * The home repository is an unused() proxy, so any channel path that calls it throws.
     */
    private val channelsRepository = ChannelRepositoryImpl(
        retrofit.create(ChannelsApi::class.java), PackageLocalDataSourceImpl(prefs),
        ChannelLocalDataSourceImpl(LocalModule.provideChannelDao(LocalModule.provideDatabase(context))),
        unused<LorbetorHomeRepository>(), appInfo, NetworkModule.provideEnvHelper(),
    )
    /**
     * The also block assigns the lateinit reference right after construction, which closes the
     * loop between the authenticator and this repository.
     */
    val authRepository: AuthRepository = AuthRepositoryImpl(
        sessionManager, appInfo, retrofit.create(AuthApi::class.java), retrofit.create(BrandApi::class.java),
        AppInfoPrefs(prefs), retrofit.create(UserPackageApi::class.java), channelsRepository,
        StreamLocalDataSourceImpl(prefs), unused<RemoteConfig>(),
    ).also { authRepositoryRef = it }
    val authUseCase = AuthUseCase(authRepository)
    val brandFetcher = BrandFetcher(BrandRepositoryImpl(retrofit.create(BrandApi::class.java), appInfo))
    val analytics = Analytics(
        ApigeeAnalyticsDispatcher(ApigeeRepositoryImpl(apigeeRetrofit.create(ApigeeApi::class.java), NetworkModule.provideApigeeConfig()))
    )
    val profileUseCase = ProfileUseCase(
        ProfileRepositoryImpl(appInfo, retrofit.create(ProfileApi::class.java), ProfilePreferenceLocalSourceImpl(prefs))
    )
    val privacyUseCase = PrivacyUseCase(
        PrivacyRepositoryImpl(NetworkModule.providePrivacyRetrofit(client).create(PrivacyApi::class.java))
    )
    val streamRepository = StreamRepositoryImpl(appInfo, retrofit.create(StreamsApi::class.java), StreamLocalDataSourceImpl(prefs))
    val leftMenuUseCase = LeftMenuUseCase(LeftMenuRepositoryImpl(appInfo, retrofit.create(LeftMenuApi::class.java)))

    /**
     * getOrThrow rethrows the failure held in a failed Result, so a rejected sign-in fails the
     * caller instead of returning quietly.
     */
    fun signIn() = runBlocking { authUseCase.signIn("viewer@lorbetor.test", "watch-1234").getOrThrow() }

    fun stop() {
        server.stop()
        // Clears the three URL properties so none stays set for later tests in the same JVM.
        listOf("lorbetor.api.url", "lorbetor.privacy.url", "lorbetor.apigee.url").forEach(System::clearProperty)
    }
}

/** A collaborator the path under test never calls: any call fails. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

/**
 * Runs the main looper (where the view models' coroutines resume), its clock 100 ms further each
 * turn, until [done] holds.
 */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline uses wall time, not the looper clock. With the 10 000 ms default and at least
    // 10 ms of sleep per turn, there are at most about 1000 turns, moving the looper clock on up
    // to about 100 seconds.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // The check runs before each turn, so a condition still false past the deadline throws
        // IllegalStateException with "timed out".
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The short sleep lets work on other threads move on between looper turns.
        Thread.sleep(10)
    }
}
