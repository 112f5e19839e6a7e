/*
 * Dagger module for the singleton graph that builds the app's HTTP stack. It provides a main
 * OkHttpClient with cache, timeouts, session interceptor, logging and token authenticator, plus a
 * second, leaner client under its own qualifier. retrofit() pairs a slash-terminated base URL with
 * a client and the two converters. Named qualifiers route each service: unqualified services use
 * the main api Retrofit, while qualified ones take the Retrofit of the same name. Services are
 * unscoped, so each injection gets its own proxy over a shared Retrofit.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lorbetor.domain.repository.AuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import okhttp3.logging.HttpLoggingInterceptor
import remote.clients.SsdpClient
import remote.manager.AppInfoProvider
import remote.manager.EnvHelper
import remote.manager.SessionManager
import remote.models.ApiActorInfo
import remote.models.ApiFormatInfo
import remote.serializers.ActorsDeserializer
import remote.serializers.FormatsSerializer
import remote.serializers.RatingSerializer
import remote.services.ActorsApi
import remote.services.AdsApi
import remote.services.ApigeeApi
import remote.services.AuthApi
import remote.services.BrandApi
import remote.services.ChannelsApi
import remote.services.CommunityApi
import remote.services.ContentApi
import remote.services.FavoritesApi
import remote.services.LeftMenuApi
import remote.services.LorbetorHomeApi
import remote.services.LorbetorHomeApiV4
import remote.services.LorbetorHomeApiV6
import remote.services.PayPerViewApi
import remote.services.PrivacyApi
import remote.services.ProfileApi
import remote.services.RecordingApi
import remote.services.SearchApi
import remote.services.SportsApi
import remote.services.StreamsApi
import remote.services.SubscriptionsApi
import remote.services.SweepstakesApi
import remote.services.UserPackageApi
import remote.services.VidgoApi
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The remote services and the HTTP client they share. Each host's base URL is a setting: the system
 * property named in [BaseUrls], else the default there.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** The hosts the app calls; each can be set with its system property. */
    object BaseUrls {
        /**
         * These are getters, so each access reads the property again; the singleton Retrofits
         * below read it only once, when first built.
         */
        val api: String get() = url("lorbetor.api.url", "https://api.lorbetor.example/")
        val discoverV4: String get() = url("lorbetor.discover.v4.url", "https://ipv4.discover.lorbetor.example/")
        val discoverV6: String get() = url("lorbetor.discover.v6.url", "https://ipv6.discover.lorbetor.example/")
        val privacy: String get() = url("lorbetor.privacy.url", "https://privacy.lorbetor.example/")
        val apigee: String get() = url("lorbetor.apigee.url", "https://events.lorbetor.example/")
        val hdHomeRun: String get() = url("lorbetor.hdrun.url", "https://hdrun.lorbetor.example/")

        /**
         * Appends a missing trailing slash, because Retrofit's baseUrl rejects a base URL whose
         * path does not end in one; for example a/b becomes a/b/, and a/b/ stays as it is.
         */
        private fun url(property: String, default: String): String =
            System.getProperty(property, default).let { if (it.endsWith("/")) it else "$it/" }
    }

    /** Reads the wire shapes the models don't annotate: a rating, a format list and the cast. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(String::class.java, RatingSerializer())
        .registerTypeAdapter(ApiFormatInfo::class.java, FormatsSerializer())
        .registerTypeAdapter(object : TypeToken<List<ApiActorInfo>>() {}.type, ActorsDeserializer())
        .create()

    /**
     * Used for both connect and read on the main client, and for connect only on the second
     * client.
     */
    private const val TIMEOUT_SECONDS = 30L
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache under cacheDir/http, used by the main
     * client only.
     */
    private const val CACHE_BYTES = 10L * 1024 * 1024

    /**
     * Order matters: Retrofit asks converter factories in the order added, and the Gson factory
     * accepts any type, so the JSONObject factory must come first or Gson would take JSONObject
     * bodies too.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(JsonObjectConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /** Bodies a service declares as org.json.JSONObject are read as one; Gson reads the rest. */
    private object JsonObjectConverterFactory : Converter.Factory() {
        // Matches only the exact JSONObject class and returns null for every other type, so
        // Retrofit moves on to Gson. The body is closed after reading, and a body that is not a
        // JSON object makes the JSONObject constructor throw JSONException.
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? =
            if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { body -> body.use { JSONObject(it.string()) } }
            else null
    }

    @Provides
    @Singleton
    fun provideAppInfoProvider(@ApplicationContext context: Context): AppInfoProvider = AppInfoProviderImpl(context)

    /**
     * Always the release helper; no build check is made.
     */
    @Provides
    @Singleton
    fun provideEnvHelper(): EnvHelper = ReleaseEnvHelper()

    /**
     * Unscoped, so each injection of the hdrun_url string re-reads its system property.
     */
    @Provides
    @Named("hdrun_url")
    fun provideLorbetorHomeConfig(): String = BaseUrls.hdHomeRun

    @Provides
    @Singleton
    fun provideSessionInterceptor(sessionManager: SessionManager): SessionInterceptor = SessionInterceptor(sessionManager)

    /**
     * AuthRepository arrives as a Provider, so resolving the authenticator does not build the
     * repository; it is created only when get() is called.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(
        sessionManager: SessionManager,
        authRepository: Provider<AuthRepository>,
    ): TokenAuthenticator = TokenAuthenticator(sessionManager, authRepository)

    /**
     * Release builds log nothing; others log at BASIC, which covers request and response lines but
     * no headers or bodies.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(appInfoProvider: AppInfoProvider): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(
            if (appInfoProvider.isRelease) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BASIC
        )

    /**
     * Interceptors run in the order added, so logging sees each request after the session
     * interceptor has handled it; OkHttp calls the token authenticator on a 401 response.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        sessionInterceptor: SessionInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        @ApplicationContext context: Context,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(context.cacheDir.resolve("http"), CACHE_BYTES))
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(sessionInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(tokenAuthenticator)
        .build()

    /**
     * The unqualified Retrofit on the api host; every service below that has no qualifier is
     * created from it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = retrofit(BaseUrls.api, client)

    /**
     * Same client, different host: the ipv4 and ipv6 Retrofits differ only in base URL.
     */
    @Provides
    @Singleton
    @Named("ipv4")
    fun provideRetrofitV4(client: OkHttpClient): Retrofit = retrofit(BaseUrls.discoverV4, client)

    @Provides
    @Singleton
    @Named("ipv6")
    fun provideRetrofitV6(client: OkHttpClient): Retrofit = retrofit(BaseUrls.discoverV6, client)

    @Provides
    @Singleton
    @Named("privacy")
    fun providePrivacyRetrofit(client: OkHttpClient): Retrofit = retrofit(BaseUrls.privacy, client)

    /**
     * Unscoped, so the key property is read at each injection.
     */
    @Provides
    fun provideApigeeInterceptorConfig(): ApigeeInterceptorConfig =
        ApigeeInterceptorConfig(System.getProperty("lorbetor.apigee.key", ""))

    @Provides
    fun provideApigeeConfig(): ApigeeConfig = ApigeeConfig()

    @Provides
    @Singleton
    fun provideApigeeInterceptor(config: ApigeeInterceptorConfig): ApigeeInterceptor = ApigeeInterceptor(config)

    /**
     * The leaner client: no cache, no read timeout set here, no session interceptor and no
     * authenticator; the shared logging interceptor still runs after its own interceptor.
     */
    @Provides
    @Singleton
    @Named("apigee")
    fun provideApigeeOkHttpClient(
        apigeeInterceptor: ApigeeInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(apigeeInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * The qualifier on the parameter selects the leaner client above; without it, the main client
     * would be injected.
     */
    @Provides
    @Singleton
    @Named("apigee")
    fun provideApigeeRetrofit(@Named("apigee") client: OkHttpClient): Retrofit = retrofit(BaseUrls.apigee, client)

    @Provides
    @Singleton
    fun provideRetrofitApiFactory(): remote.services.factory.RetrofitApiFactory = RetrofitApiFactoryImpl()

    @Provides
    @Singleton
    fun provideSsdpClient(): SsdpClient = SsdpSearchClient()

    /**
     * Unscoped: each injection calls retrofit.create again and gets a new proxy over the shared
     * singleton Retrofit.
     */
    @Provides fun provideActorsApi(retrofit: Retrofit): ActorsApi = retrofit.create(ActorsApi::class.java)
    @Provides fun provideAdsApi(retrofit: Retrofit): AdsApi = retrofit.create(AdsApi::class.java)
    @Provides fun provideApigeeApi(@Named("apigee") retrofit: Retrofit): ApigeeApi = retrofit.create(ApigeeApi::class.java)
    @Provides fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
    @Provides fun provideBrandApi(retrofit: Retrofit): BrandApi = retrofit.create(BrandApi::class.java)
    @Provides fun provideChannelsApi(retrofit: Retrofit): ChannelsApi = retrofit.create(ChannelsApi::class.java)
    @Provides fun provideCommunityApi(retrofit: Retrofit): CommunityApi = retrofit.create(CommunityApi::class.java)
    @Provides fun provideContentApi(retrofit: Retrofit): ContentApi = retrofit.create(ContentApi::class.java)
    @Provides fun provideFavoritesApi(retrofit: Retrofit): FavoritesApi = retrofit.create(FavoritesApi::class.java)
    @Provides fun provideLeftMenuApi(retrofit: Retrofit): LeftMenuApi = retrofit.create(LeftMenuApi::class.java)
    @Provides fun provideLorbetorHomeApi(retrofit: Retrofit): LorbetorHomeApi = retrofit.create(LorbetorHomeApi::class.java)
    @Provides @Named("ipv4")
    fun provideLorbetorHomeApiV4(@Named("ipv4") retrofit: Retrofit): LorbetorHomeApiV4 = retrofit.create(LorbetorHomeApiV4::class.java)
    @Provides @Named("ipv6")
    fun provideLorbetorHomeApiV6(@Named("ipv6") retrofit: Retrofit): LorbetorHomeApiV6 = retrofit.create(LorbetorHomeApiV6::class.java)
    @Provides fun providePayPerViewApi(retrofit: Retrofit): PayPerViewApi = retrofit.create(PayPerViewApi::class.java)
    /**
     * Only this service's parameter carries the privacy name, so it alone uses the privacy host;
     * its result is unqualified.
     */
    @Provides fun providePrivacyApi(@Named("privacy") retrofit: Retrofit): PrivacyApi = retrofit.create(PrivacyApi::class.java)
    @Provides fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)
    @Provides fun provideRecordingApi(retrofit: Retrofit): RecordingApi = retrofit.create(RecordingApi::class.java)
    @Provides fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)
    @Provides fun provideSportsApi(retrofit: Retrofit): SportsApi = retrofit.create(SportsApi::class.java)
    @Provides fun provideStreamsApi(retrofit: Retrofit): StreamsApi = retrofit.create(StreamsApi::class.java)
    @Provides fun provideSubscriptionsApi(retrofit: Retrofit): SubscriptionsApi = retrofit.create(SubscriptionsApi::class.java)
    @Provides fun provideSweepstakesApi(retrofit: Retrofit): SweepstakesApi = retrofit.create(SweepstakesApi::class.java)
    @Provides fun provideUserPackageApi(retrofit: Retrofit): UserPackageApi = retrofit.create(UserPackageApi::class.java)
    @Provides fun provideVidgoApi(retrofit: Retrofit): VidgoApi = retrofit.create(VidgoApi::class.java)
}
