/*
 * Implements DisplayContentDetailFragment: it builds a detail fragment from the args and asks the
 * navigator to show it in main_container, passing true as the third argument.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R

class ContentDetailNavigation(private val navigator: Navigator) : DisplayContentDetailFragment {
    override fun execute(args: DisplayContentDetailFragment.Args) {
        navigator.go(
            R.id.main_container,
            ContentDetailFragment.newInstance(args.slug, args.isVod, args.contentType),
            true
        )
    }
}
