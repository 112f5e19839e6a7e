/*
 * Opens the privacy screen: each execute hands the navigator a new PrivacyFragment, so no instance
 * is reused.
 */
package unnamed

import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog
import com.lorbetor.navigation.base.Navigator

internal class PrivacyNavigation(
    private val navigator: Navigator
) : DisplayPrivacyDialog {

    override fun execute() {
        navigator.go(PrivacyFragment.newInstance())
    }
}
