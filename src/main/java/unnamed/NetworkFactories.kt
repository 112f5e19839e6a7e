/*
 * Static entry points that build each network object by calling the matching NetworkModule
 * provider with the arguments given; @JvmStatic lets Java call provide on the object's class
 * directly. No caching sits here: each call runs the provider again, so the module's @Singleton
 * scoping has no effect through these objects, and a caller that needs one shared client or
 * Retrofit must keep it. Which host a service reaches depends only on the Retrofit handed to its
 * factory.
 */
package unnamed

import android.content.Context
import com.lorbetor.domain.repository.AuthRepository
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import remote.manager.AppInfoProvider
import remote.manager.SessionManager
import retrofit2.Retrofit

// The factories the Dagger graph calls for the network bindings; each hands on to NetworkModule.

object RetrofitFactory {
    /**
     * Wraps client in a Retrofit on the main api base URL, with that URL's system property read at
     * the time of the call.
     */
    @JvmStatic fun provide(client: OkHttpClient): Retrofit = NetworkModule.provideRetrofit(client)
}

object RetrofitV4Factory {
    /**
     * Same as RetrofitFactory but on the discover v4 host; NetworkModule binds this one under the
     * ipv4 name.
     */
    @JvmStatic fun provide(client: OkHttpClient): Retrofit = NetworkModule.provideRetrofitV4(client)
}

object RetrofitV6Factory {
    @JvmStatic fun provide(client: OkHttpClient): Retrofit = NetworkModule.provideRetrofitV6(client)
}

object PrivacyRetrofitFactory {
    @JvmStatic fun provide(client: OkHttpClient): Retrofit = NetworkModule.providePrivacyRetrofit(client)
}

/**
 * Builds a client with the http cache, the 30 second timeouts, the session interceptor, logging
 * and the token authenticator; the context only supplies the cache directory.
 */
object OkHttpClientFactory {
    @JvmStatic fun provide(
        sessionInterceptor: SessionInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        context: Context,
    ): OkHttpClient = NetworkModule.provideOkHttpClient(sessionInterceptor, loggingInterceptor, tokenAuthenticator, context)
}

object SessionInterceptorFactory {
    @JvmStatic fun provide(sessionManager: SessionManager): SessionInterceptor =
        NetworkModule.provideSessionInterceptor(sessionManager)
}

object TokenAuthenticatorFactory {
    /**
     * authRepository stays a Provider, so building the authenticator does not build an
     * AuthRepository.
     */
    @JvmStatic fun provide(sessionManager: SessionManager, authRepository: Provider<AuthRepository>): TokenAuthenticator =
        NetworkModule.provideTokenAuthenticator(sessionManager, authRepository)
}

object LoggingInterceptorFactory {
    @JvmStatic fun provide(appInfoProvider: AppInfoProvider): HttpLoggingInterceptor =
        NetworkModule.provideLoggingInterceptor(appInfoProvider)
}

object EnvHelperFactory {
    @JvmStatic fun provide(): remote.manager.EnvHelper = NetworkModule.provideEnvHelper()
}

object LorbetorHomeConfigFactory {
    /**
     * Returns a base URL string, not an object, re-read from its system property on each call.
     */
    @JvmStatic fun provide(): String = NetworkModule.provideLorbetorHomeConfig()
}

object ApigeeRetrofitFactory {
    @JvmStatic fun provide(client: OkHttpClient): Retrofit = NetworkModule.provideApigeeRetrofit(client)
}

/**
 * A client built here carries none of the main client's session interceptor, token authenticator
 * or cache.
 */
object ApigeeOkHttpClientFactory {
    @JvmStatic fun provide(apigeeInterceptor: ApigeeInterceptor, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        NetworkModule.provideApigeeOkHttpClient(apigeeInterceptor, loggingInterceptor)
}

object ApigeeInterceptorFactory {
    @JvmStatic fun provide(config: ApigeeInterceptorConfig): ApigeeInterceptor = NetworkModule.provideApigeeInterceptor(config)
}

/**
 * Each call reads the key property afresh; nothing here keeps the config.
 */
object ApigeeInterceptorConfigFactory {
    @JvmStatic fun provide(): ApigeeInterceptorConfig = NetworkModule.provideApigeeInterceptorConfig()
}

object ApigeeConfigFactory {
    @JvmStatic fun provide(): ApigeeConfig = NetworkModule.provideApigeeConfig()
}

/**
 * Each of these returns a new Retrofit proxy for its service interface on every call, typed by the
 * NetworkModule method. Where that method asks for a named Retrofit, the caller must pass the
 * matching one, since any Retrofit is accepted here.
 */
object ActorsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideActorsApi(retrofit) }
object AdsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideAdsApi(retrofit) }
object ApigeeApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideApigeeApi(retrofit) }
object AuthApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideAuthApi(retrofit) }
object ChannelsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideChannelsApi(retrofit) }
object CommunityApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideCommunityApi(retrofit) }
object ContentApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideContentApi(retrofit) }
object FavoritesApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideFavoritesApi(retrofit) }
object LeftMenuApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideLeftMenuApi(retrofit) }
object LorbetorHomeApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideLorbetorHomeApi(retrofit) }
object LorbetorHomeApiV4Factory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideLorbetorHomeApiV4(retrofit) }
object LorbetorHomeApiV6Factory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideLorbetorHomeApiV6(retrofit) }
object PayPerViewApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.providePayPerViewApi(retrofit) }
object PrivacyApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.providePrivacyApi(retrofit) }
object RecordingApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideRecordingApi(retrofit) }
object SearchApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideSearchApi(retrofit) }
object SportsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideSportsApi(retrofit) }
object StreamsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideStreamsApi(retrofit) }
object SubscriptionsApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideSubscriptionsApi(retrofit) }
object VidgoApiFactory { @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideVidgoApi(retrofit) }
