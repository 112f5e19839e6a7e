/*
 * Shows the ZIP code dialog when its display command is executed.
 */
package unnamed

import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment
import com.lorbetor.navigation.base.Navigator

class ZipCodeNavigation(
    private val navigator: Navigator
) : DisplayZipCodeFragment {

    override fun execute() {
        // Uses the navigator's one-argument go, with no container id.
        navigator.go(ZipCodeFragment.create())
    }
}
