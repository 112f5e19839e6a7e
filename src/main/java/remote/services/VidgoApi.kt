package remote.services

import remote.models.ApiVidgoJwtResponse
import remote.models.ApiVidgoJwtValidateResponse
import remote.models.SignInRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * signIn discards the response body, so success means a 2xx status; other statuses throw
 * HttpException. No call takes a token parameter, only brand and platform. Only the login path
 * ends with a slash.
 */
interface VidgoApi {
    /**
     * Sends a login request.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     * @param request Request body data.
     */
    @POST("premium/api/v1/{brand_slug}/{platform}/vidgo/login/")
    suspend fun signIn(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: SignInRequest,
    )

    /**
     * Sends a request to obtain a JWT.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     * @return ApiVidgoJwtResponse.
     */
    @GET("premium/api/v1/{brand_slug}/{platform}/jwt")
    suspend fun jwt(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): ApiVidgoJwtResponse

    /**
     * Sends a request to refresh a JWT.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     * @return ApiVidgoJwtResponse.
     */
    @GET("premium/api/v1/{brand_slug}/{platform}/jwt/refresh")
    suspend fun refresh(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): ApiVidgoJwtResponse

    /**
     * Sends a request to determine whether the current JWT is valid or not.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     * @return ApiVidgoJwtValidateResponse.
     */
    @GET("premium/api/v1/{brand_slug}/{platform}/jwt/validate")
    suspend fun isTokenValid(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): ApiVidgoJwtValidateResponse
}
