/*
 * Lists the settings menu entries with their title strings and pairs each with a selected flag.
 */
package unnamed

import androidx.annotation.StringRes
import com.lorbetor.watch.R

/**
 * The entries of the settings menu, in the order they are listed.
 */
enum class SettingsItemType(@StringRes val title: Int) {
    PROFILE(R.string.settings_profile),
    MANAGE_DEVICES(R.string.settings_manage_devices),
    DAI(R.string.settings_dai),
    TERMS_OF_SERVICE(R.string.settings_terms_of_service),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    SUPPORT(R.string.settings_support),
    APP_DETAILS(R.string.settings_app_details),
    SIGN_OUT(R.string.settings_sign_out),
}

/**
 * Equality covers both type and isSelected, so the adapter's diff redraws a row when only its
 * selection changes.
 */
data class SettingsItem(
    val type: SettingsItemType,
    val isSelected: Boolean = false,
)
