package remote.services

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.models.ErrorResponse
import remote.models.SignInRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.PlatformServer

/**
 * The app's own Retrofit services against the platform API stand-in (stubs/backend): sign in,
 * then a read and a change that later reads show.
 */
class PlatformServicesTest {
    private val server = PlatformServer.start(0)
    private val brand = "lorbetor"
    private val platform = "android_tv"

    @After
    fun tearDown() = server.stop()

    private fun signIn(password: String): okhttp3.Response {
        val body = Gson().toJson(SignInRequest("viewer@lorbetor.test", password, "Test TV", "test-client"))
        return OkHttpClient().newCall(
            Request.Builder().url(server.url() + "auth/api/v4/$brand/$platform/jwt/")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute()
    }

    private fun retrofit(token: String): Retrofit = Retrofit.Builder()
        .baseUrl(server.url())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "JWT $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Test
    fun signedInUserReadsBrandAndStartingTheSweepstakesVideoUsesUpTheTurn() = runBlocking {
        val token = signIn("watch-1234").use { Gson().fromJson(it.body!!.string(), JsonObject::class.java)["access"].asString }
        val api = retrofit(token)

        assertEquals("Lorbetor TV", api.create(BrandApi::class.java).getBrandInfo(brand, platform).brand?.siteName)

        val sweepstakes = api.create(SweepstakesApi::class.java)
        assertTrue(sweepstakes.canPlay(platform, brand).details?.canPlay == true)
        sweepstakes.startedPlaying(platform, brand)
        assertFalse(sweepstakes.canPlay(platform, brand).details?.canPlay == true)
    }

    @Test
    fun wrongPasswordGetsTheErrorBodyAndNoTokenOpensTheAccount() = runBlocking {
        signIn("wrong").use {
            assertEquals(401, it.code)
            assertEquals("invalid_credentials", Gson().fromJson(it.body!!.string(), ErrorResponse::class.java).code)
        }
        val error = runCatching { retrofit("not-a-token").create(SweepstakesApi::class.java).canPlay(platform, brand) }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }
}
