package remote.services

import remote.models.ApiAddonRequest
import remote.models.ApiProfileData
import remote.models.ApiUpdateAddonResponse
import remote.models.ApiUpdateProfile
import remote.models.ApiUserAddons
import remote.models.HideOnboardingModalRequest
import remote.models.PaymentMethodsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Calls returning Response<T> never throw on non-2xx statuses, so callers must check isSuccessful.
 * Calls returning a bare model throw HttpException instead. The profile is written on v0 but read
 * on v2. The two chargebee calls under it carry no brand or platform segment. With encoded =
 * false, a slash in addonType is sent as %2F and stays one path segment.
 */
interface ProfileApi {

    /**
     *  Updates the profile of the current user.
     * @param profileMainData Json body data to send to the API.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     */
    @POST("members/api/v0/{brand_slug}/{platform}/profile/")
    suspend fun updateUserProfile(
        @Body profileMainData: ApiProfileData,
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): Response<ApiUpdateProfile>

    /**
     * Hide the initial onboarding modal
     * @param request Request body.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     */
    @POST("members/api/v2/{brand_slug}/{platform}/profile/hide_first_time_modal/")
    suspend fun hideOnboardingModal(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Body request: HideOnboardingModalRequest
    ): Response<Unit>

    /**
     * Gets the user's profile.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     */
    @GET("members/api/v2/{brand_slug}/{platform}/profile/")
    suspend fun getProfile(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): ApiProfileData


    /**
     * Get user active subscription addons
     *
     * @param addonType Type of addon (default: "subscription")
     */
    @GET("chargebee/api/v1/{brand_slug}/{platform}/user/{addonType}/list/")
    suspend fun getAddons(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("addonType", encoded = false) addonType: String = "subscription",
    ): ApiUserAddons

    /**
     * Add a subscription to the user
     * @param addonRequest contains the addon data
     *
     * @return ApiUpdateAddonResponse
     */
    @POST("chargebee/api/user/{addonType}/")
    suspend fun updateAddons(
        @Path("addonType") addonType: String,
        @Body addonRequest: ApiAddonRequest
    ): ApiUpdateAddonResponse

    /**
     * Return payment methods for the user
     *
     * @return PaymentMethodsResponse
     */
    @GET("chargebee/api/user/cards/")
    suspend fun getUserPaymentMethods(): PaymentMethodsResponse

}
