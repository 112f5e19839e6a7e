package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment
import com.lorbetor.watch.R

/**
 * Shows the splash (the brand logo) in the main container, off the back stack, until the route
 * replaces it.
 */
class SplashNavigation(private val navigator: Navigator) : DisplaySplashFragment {
    override fun execute() {
        navigator.go(R.id.main_container, SplashFragment.create(), false)
    }
}
