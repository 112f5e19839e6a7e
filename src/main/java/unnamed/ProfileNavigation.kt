/*
 * Opens the profile screen by handing the navigator a new MyProfileFragment on every execute.
 */
package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment
import com.lorbetor.navigation.base.Navigator

class ProfileNavigation(
    private val navigator: Navigator
) : DisplayProfileFragment {

    override fun execute() {
        navigator.go(MyProfileFragment.newInstance())
    }
}
