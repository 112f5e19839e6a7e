/*
 * Each execute gives the navigator a new AirTvFragment, so every call opens a fresh screen.
 */
package unnamed

import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment
import com.lorbetor.navigation.base.Navigator

class AirTvNavigation(
    private val navigator: Navigator
) : DisplayAirTvFragment {
    override fun execute() {
        navigator.go(AirTvFragment.newInstance())
    }
}
