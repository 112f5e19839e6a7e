package unnamed

import com.lorbetor.features.epg.navigation.DisplayEpgFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

/**
 * Implementation of [DisplayEpgFragment] contract that navigates to the [ExpandedEpgFragment]
 * @param navigator The [Navigator] used to open the expanded EPG screen.
 */
class EpgScreenNavigator(
    @JvmField val navigator: Navigator
) : DisplayEpgFragment {

    /**
     * Adds the [ExpandedEpgFragment] screen to the main container, sliding it in from the bottom.
     */
    override fun execute() {
        // Each call creates a new fragment instance; the two animation resources slide the screen
        // in from and out to the bottom.
        navigator.add(
            R.id.main_container,
            ExpandedEpgFragment.newInstance(),
            true,
            false,
            R.anim.screen_slide_in_bottom,
            R.anim.screen_slide_out_bottom
        )
    }
}
