/*
 * Shows the sports hub in the main container through the navigator. Unlike the splash, it passes
 * no third argument to go.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment
import com.lorbetor.watch.R

class SportsNavigation(private val navigator: Navigator) : DisplaySportsFragment {
    override fun execute() {
        navigator.go(R.id.main_container, SportsHomeFragment.newInstance())
    }
}
