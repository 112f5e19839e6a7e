/*
 * Exposes profile operations as suspend calls on the injected ProfileRepository. These cover the
 * profile itself, subtitle preference, zipcode, add-ons and payment methods. Each method passes
 * its arguments straight through and returns the repository's Result unchanged, adding no checks,
 * caching or ordering rules of its own.
 */
package unnamed

import com.lorbetor.domain.repository.ProfileRepository
import javax.inject.Inject

class ProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun fetchProfile(): Result<Profile> {
        return profileRepository.getProfile()
    }

    suspend fun fetchSubtitlePreference(): Result<SubtitleState> {
        return profileRepository.getProfileSubtitlePreference()
    }

    suspend fun setSubtitlePreference(subtitleState: SubtitleState): Result<Unit> {
        return profileRepository.setProfileSubtitlePreference(subtitleState)
    }

    suspend fun updateZipcode(zipcode: String): Result<Unit> {
        return profileRepository.updateZipcode(zipcode)
    }

    suspend fun fetchUserAddons(): Result<List<UserAddon>> {
        return profileRepository.getUserAddons()
    }

    /**
     * The add-on type and the list of add-on codes go to the repository together in one call, and
     * its Boolean result comes back unchanged.
     */
    suspend fun updateAddons(addonType: String, subscribeAddonCode: List<String>): Result<Boolean> {
        return profileRepository.updateAddons(addonType, subscribeAddonCode)
    }

    suspend fun fetchUserPaymentMethods():Result<List<CreditCard>>{
        return profileRepository.getUserPaymentMethods()
    }
}
