/*
 * Opens the terms dialog by handing a new TermsFragment to the navigator.
 */
package unnamed

import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog
import com.lorbetor.navigation.base.Navigator

internal class TermsNavigation(
    private val navigator: Navigator
) : DisplayTermsDialog {

    override fun execute() {
        navigator.go(TermsFragment.create())
    }
}
