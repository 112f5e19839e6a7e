/*
 * Implements ProfileRepository on top of the remote ProfileApi and a local preference store, and
 * returns every outcome as a Result. Most remote calls pass the brand slug and platform read from
 * AppInfoProvider. API responses are mapped to domain types with fromApi, toUserAddon and
 * toCreditCard. The subtitle preference is read and written only through the local source, with no
 * network call. Error handling differs by method: methods built on runCatching wrap any exception,
 * while the try-based ones catch only the exception types they list.
 */
package unnamed

import com.lorbetor.domain.repository.ProfileRepository
import javax.inject.Inject
import local.ProfilePreferenceLocalSource
import remote.manager.AppInfoProvider
import remote.models.ApiAddonRequest
import remote.models.ApiPassword
import remote.models.ApiProfile
import remote.models.ApiProfileData
import remote.models.ApiUser
import remote.models.HideOnboardingModalRequest
import remote.services.ProfileApi
import retrofit2.HttpException
import java.io.IOException

internal class ProfileRepositoryImpl @Inject constructor(
    private val appInfoProvider: AppInfoProvider,
    private val profileApi: ProfileApi,
    private val profilePreferenceLocalSource: ProfilePreferenceLocalSource,
) : ProfileRepository {

    // Only HTTP and I/O errors become a failed result; anything else propagates to the caller.
    override suspend fun getProfile(): Result<Profile> = try {
        Result.success(
            profileApi.getProfile(
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform,
            )
                .fromApi()
        )
    } catch (e: HttpException) {
        Result.failure(e.toDomainError())
    } catch (e: IOException) {
        Result.failure(e)
    }

    /**
     * runCatching turns any exception thrown by the local source into a failed Result.
     */
    override suspend fun getProfileSubtitlePreference(): Result<SubtitleState> = runCatching {
        profilePreferenceLocalSource.currentSubtitlePreference
    }

    /**
     * A null regularAddons field yields an empty list, so a successful empty Result can mean
     * either no addons or a missing field.
     */
    override suspend fun getUserAddons(): Result<List<UserAddon>> = runCatching {
        profileApi.getAddons(
            brandSlug = appInfoProvider.brandSlug,
            platform = appInfoProvider.platform,
        )
            .regularAddons
            ?.map { it.toUserAddon() }
            .orEmpty()
    }

    /**
     * A missing cardInfo list is reported as success with an empty list, not as a failure.
     */
    override suspend fun getUserPaymentMethods(): Result<List<CreditCard>> = runCatching {
        profileApi.getUserPaymentMethods()
            .cardInfo
            ?.map { it.toCreditCard() }
            .orEmpty()
    }

    override suspend fun hideOnboardingModal(): Result<Unit> = runCatching {
        profileApi.hideOnboardingModal(
            brandSlug = appInfoProvider.brandSlug,
            platform = appInfoProvider.platform,
            request = HideOnboardingModalRequest(),
        )
    }

    override suspend fun setProfileSubtitlePreference(subtitleState: SubtitleState): Result<Unit> = runCatching {
        profilePreferenceLocalSource.currentSubtitlePreference = subtitleState
    }

    override suspend fun updateAddons(
        addonType: String,
        subscribeAddonCode: List<String>,
    ): Result<Boolean> = runCatching {
        // Returns true only when chnVal is present and its status is exactly "success". A null
        // chnVal or any other status gives a successful Result holding false. Both member-free
        // content lists are always sent empty.
        profileApi.updateAddons(
            addonType = addonType,
            addonRequest = ApiAddonRequest(
                subscribeAddonCodes = subscribeAddonCode,
                subscribeToMemberFreeContents = emptyList<String>(),
                unsubscribeToMemberFreeContents = emptyList<String>(),
            ),
        ).chnVal?.status == "success"
    }

    override suspend fun updateProfile(profileData: Profile): Result<Unit> = try {
        val response = profileApi.updateUserProfile(
            profileData.toApi(),
            brandSlug = appInfoProvider.brandSlug,
            platform = appInfoProvider.platform,
        )
        // Only an explicit "fail" status counts as a failure, so a null body or any other status
        // is treated as success. Unlike updateZipcode, this method catches only HttpException, so
        // an IOException reaches the caller.
        if (response.body()?.status == "fail") {
            Result.failure(Throwable("Failed to update profile"))
        } else {
            Result.success(Unit)
        }
    } catch (e: HttpException) {
        Result.failure(e.toDomainError())
    }

    override suspend fun updateZipcode(zipcode: String): Result<Unit> = try {
        // Only postalCode is filled in, while user and password are sent as default-constructed
        // objects to the same endpoint that updateProfile uses.
        val data = ApiProfileData(
            user = ApiUser(),
            profile = ApiProfile(
                postalCode = zipcode,
            ),
            password = ApiPassword(),
        )

        val response = profileApi.updateUserProfile(
            data,
            brandSlug = appInfoProvider.brandSlug,
            platform = appInfoProvider.platform,
        )

        if (response.body()?.status == "fail") {
            Result.failure(Throwable("Failed to update zipcode"))
        } else {
            Result.success(Unit)
        }
    } catch (e: HttpException) {
        Result.failure(e.toDomainError())
    } catch (e: IOException) {
        Result.failure(e)
    }
}
