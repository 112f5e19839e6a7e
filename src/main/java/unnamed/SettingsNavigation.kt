/*
 * Opens a new SettingsFragment through the navigator's single-argument go each time execute runs.
 */
package unnamed

import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment
import com.lorbetor.navigation.base.Navigator

class SettingsNavigation(
    private val navigator: Navigator
) : DisplaySettingsFragment {

    override fun execute() {
        navigator.go(SettingsFragment.newInstance())
    }
}
