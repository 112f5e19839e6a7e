/*
 * Each execute call sends SignOutDirections.actionSignOut() to the Navigator that NavigationModule
 * injects.
 */
package unnamed

import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment
import com.lorbetor.navigation.base.Navigator

internal class SignOutCommand(private val navigator: Navigator) : DisplaySignOutFragment {
    override fun execute() {
        navigator.go(SignOutDirections.actionSignOut())
    }
}
