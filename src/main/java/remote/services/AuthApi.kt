package remote.services

import remote.models.ApiActivationCode
import remote.models.ApiSession
import remote.models.GetActivationCodeRequest
import remote.models.RefreshTokenRequest
import remote.models.ResetPasswordRequest
import remote.models.SignInRequest
import remote.models.TokenRequest
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints mix API versions (v0, v3, v4) and the path prefixes members and auth, so check each
 * path on its own before changing one. Only verifyToken returns Response<Unit>, so a non-2xx reply
 * does not throw there and the caller must read the status code; the other calls throw on failure.
 * sendVerificationCode has no platform segment and passes the email as a query value.
 * verifyActivationCode takes the device code from getActivationCode as a path segment and sends
 * the activation code as a query value. signIn and refreshToken both return ApiSession.
 */
interface AuthApi {

    /**
     * Gets verification code for a user to log in on another device.
     *
     * @param brandSlug Brand Slug.
     * @param platform Platform.
     * @param request Body.
     *
     * @return Success - [ApiActivationCode].
     *
     */
    @POST("members/api/v3/{brand_slug}/{platform}/device/add/")
    suspend fun getActivationCode(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: GetActivationCodeRequest,
    ): ApiActivationCode

    /**
     * Refreshes access token.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param request Contains refresh token
     *
     * @return Success - [ApiSession].
     *
     */
    @POST("auth/api/v4/{brand_slug}/{platform}/jwt/refresh/")
    suspend fun refreshToken(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: RefreshTokenRequest,
    ): ApiSession

    /**
     * Requests a password reset.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param request Body.
     */
    @POST("members/api/v0/{brand_slug}/{platform}/password_reset/")
    suspend fun resetPassword(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: ResetPasswordRequest,
    ): JSONObject

    /**
     * Sends verification code when user register
     *
     * @param brandSlug Brand Slug.
     * @param email Email to verify
     */
    @GET("members/api/v0/{brand_slug}/resend-verification-email/")
    suspend fun sendVerificationCode(
        @Path("brand_slug") brandSlug: String,
        @Query("email") email: String,
    ): Any

    /**
     * Signs a user in and returns access and refresh tokens.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param request Contains sign in information.
     *
     * @return Success - [ApiSession].
     *
     */
    @POST("auth/api/v4/{brand_slug}/{platform}/jwt/")
    suspend fun signIn(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: SignInRequest,
    ): ApiSession

    /**
     * Verifies an activation code.
     *
     * @param brandSlug Brand Slug.
     * @param platform Platform.
     * @param deviceCode Device code returned by [getActivationCode].
     * @param clientId Android id
     * @param activationCode Activation code.
     *
     * @return Success - [ApiSession].
     *
     */
    @GET("members/api/v3/{brand_slug}/{platform}/device/jwt/{device_code}/{client_id}/")
    suspend fun verifyActivationCode(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("device_code") deviceCode: String,
        @Path("client_id") clientId: String,
        @Query("activation_code") activationCode: String,
    ): ApiSession

    /**
     * Verifies a token.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param request Contains token.
     */
    @POST("auth/api/v4/{brand_slug}/{platform}/jwt/verify/")
    suspend fun verifyToken(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: TokenRequest,
    ): Response<Unit>
}
