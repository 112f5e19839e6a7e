/*
 * Suspending profile operations covering the profile, zipcode, subtitle preference, add-ons,
 * payment methods and the onboarding modal, each returning a Result that callers check for
 * failure.
 */
package com.lorbetor.domain.repository

import unnamed.CreditCard
import unnamed.Profile
import unnamed.SubtitleState
import unnamed.UserAddon

interface ProfileRepository {
    suspend fun getProfile(): Result<Profile>
    suspend fun updateProfile(profileData: Profile): Result<Unit>
    suspend fun updateZipcode(zipcode: String): Result<Unit>
    suspend fun getProfileSubtitlePreference(): Result<SubtitleState>
    suspend fun setProfileSubtitlePreference(subtitleState: SubtitleState): Result<Unit>
    /**
     * Returns Result<Boolean> rather than Result<Unit>, so a call can succeed with a false flag.
     */
    suspend fun updateAddons(addonType: String, subscribeAddonCode: List<String>): Result<Boolean>
    suspend fun getUserAddons(): Result<List<UserAddon>>
    suspend fun getUserPaymentMethods(): Result<List<CreditCard>>
    suspend fun hideOnboardingModal(): Result<Unit>
}
