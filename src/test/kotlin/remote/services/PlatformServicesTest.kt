package remote.services

import android.app.Application
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.models.ApiProfile
import remote.models.ApiProfileData
import remote.models.RefreshTokenRequest
import remote.models.SignInRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.PlatformServer
import unnamed.ApiException
import unnamed.AuthError
import unnamed.ErrorMapper

/**
 * The app's own Retrofit services against the platform API stand-in (stubs/backend): sign in,
 * then a read and a change that later reads show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformServicesTest {
    private val server = PlatformServer.start(0)
    private val brand = "lorbetor"
    private val platform = "android_tv"

    @After
    fun tearDown() = server.stop()

    private fun retrofit(token: String? = null): Retrofit = Retrofit.Builder()
        .baseUrl(server.url())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", "JWT $token")
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private suspend fun signIn(password: String) = retrofit().create(AuthApi::class.java)
        .signIn(brand, platform, SignInRequest("viewer@lorbetor.test", password, "Test TV", "test-client"))

    @Test
    fun signedInUserChangesTheZipCodeAndTheProfileShowsIt() = runBlocking {
        val profileApi = retrofit(signIn("watch-1234").authToken).create(ProfileApi::class.java)
        assertEquals("62701", profileApi.getProfile(brand, platform).profile?.postalCode)

        val reply = profileApi.updateUserProfile(ApiProfileData(profile = ApiProfile(postalCode = "90210")), brand, platform)
        assertEquals("success", reply.body()?.status)
        assertEquals("90210", profileApi.getProfile(brand, platform).profile?.postalCode)

        val rejected = profileApi.updateUserProfile(ApiProfileData(profile = ApiProfile(postalCode = "9021")), brand, platform)
        assertEquals("fail", rejected.body()?.status)
        assertEquals("90210", profileApi.getProfile(brand, platform).profile?.postalCode)
    }

    @Test
    fun wrongPasswordMapsToInvalidCredentialsAndTheRefreshTokenBuysAWorkingToken() = runBlocking {
        val error = runCatching { signIn("wrong") }.exceptionOrNull()
        assertEquals(AuthError.INVALID_CREDENTIALS.code, (ErrorMapper.map(error as HttpException) as ApiException).errorCode)

        val session = signIn("watch-1234")
        val refreshed = retrofit().create(AuthApi::class.java).refreshToken(brand, platform, RefreshTokenRequest(session.refreshToken))
        assertNotEquals(session.authToken, refreshed.authToken)
        assertTrue(retrofit(refreshed.authToken).create(SweepstakesApi::class.java).canPlay(platform, brand).details?.canPlay == true)
    }
}
