/*
 * Opens a new pay-per-view page in the main container through the navigator each time the command
 * runs.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment
import com.lorbetor.watch.R

class PayPerViewNavigation(private val navigator: Navigator) : DisplayPayPerViewFragment {
    override fun execute() {
        navigator.go(R.id.main_container, PayPerViewFragment.newInstance())
    }
}
