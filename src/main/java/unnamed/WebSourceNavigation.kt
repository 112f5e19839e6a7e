/*
 * Handles the web-source command by building EpisodeSourcesFragment from the args' content detail,
 * season number, content type and episode, and navigating to it in main_container.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment
import com.lorbetor.watch.R

class WebSourceNavigation(private val navigator: Navigator) : DisplayWebSourceFragment {
    override fun execute(args: DisplayWebSourceFragment.Args) {
        navigator.go(
            R.id.main_container,
            EpisodeSourcesFragment.newInstance(args.contentDetail, args.seasonNumber, args.contentType, args.episode),
            true
        )
    }
}
