/*
 * Opening the help screen places a new GetHelpFragment in the main container through the shared
 * navigator.
 */
package unnamed

import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class GetHelpNavigation(
    private val navigator: Navigator
) : DisplayGetHelpFragment {

    override fun execute() {
        navigator.go(R.id.main_container, GetHelpFragment.newInstance())
    }
}
