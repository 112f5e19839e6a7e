/*
 * Opens the DAI parameters screen through the navigator each time execute runs.
 */
package unnamed

import com.lorbetor.features.dai.navigation.DisplayDAIFragment
import com.lorbetor.navigation.base.Navigator

class DAINavigation(
    private val navigator: Navigator
) : DisplayDAIFragment {

    override fun execute() {
        navigator.go(DaiFragment.newInstance())
    }
}
