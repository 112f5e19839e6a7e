/*
 * Handles the view-more command by building a MoreContentFragment from the args' content type,
 * link and view-more link, and handing it to the navigator for main_container.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment
import com.lorbetor.watch.R

class ViewMoreContentNavigation(private val navigator: Navigator) : DisplayViewMoreContentFragment {
    override fun execute(args: DisplayViewMoreContentFragment.Args) {
        navigator.go(
            R.id.main_container,
            MoreContentFragment.create(args.contentType, args.link, args.viewMoreLink),
            true
        )
    }
}
