package unnamed

import com.lorbetor.AppHost
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.manager.AppInfoProvider
import remote.models.SignInRequest
import remote.services.AuthApi
import retrofit2.Retrofit
import stubs.backend.PlatformServer

/**
 * The backend stand-in with the app's own network wiring (NetworkModule's Retrofit, the session
 * interceptor and the app's settings) pointed at it, signed in as its one account.
 */
class SignedInBackend {
    val server: PlatformServer = AppHost.startBackend()
    private val context = RuntimeEnvironment.getApplication()
    val appInfo: AppInfoProvider
    val retrofit: Retrofit

    init {
        appInfo = NetworkModule.provideAppInfoProvider(context)
        val session = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(context))
        session.authToken = runBlocking {
            NetworkModule.provideRetrofit(OkHttpClient()).create(AuthApi::class.java).signIn(
                appInfo.brandSlug, appInfo.platform,
                SignInRequest("viewer@lorbetor.test", "watch-1234", "Test TV", "test-client")
            ).authToken!!
        }
        retrofit = NetworkModule.provideRetrofit(
            OkHttpClient.Builder().addInterceptor(NetworkModule.provideSessionInterceptor(session)).build()
        )
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() {
        server.stop()
        System.clearProperty("lorbetor.api.url")
    }
}

/** Runs the main looper until the live data holds a value that passes, or fails after a while. */
fun <T> LiveData<T>.awaitValue(passes: (T) -> Boolean = { true }): T {
    val until = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.takeIf(passes)?.let { return it }
        check(System.currentTimeMillis() < until) { "no value came; last: $value" }
        Thread.sleep(20)
    }
}
