/*
 * Carries out the display-favorites command by passing the main container id and a new
 * ContentTabsFragment instance to the injected navigator's go call.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment
import com.lorbetor.watch.R

import javax.inject.Inject

class DisplayMyFavoritesExecutor @Inject constructor(
    private val navigator: Navigator,
) : DisplayMyFavoritesFragment {
    override fun execute() {
        navigator.go(R.id.main_container, ContentTabsFragment.createInstance())
    }
}
