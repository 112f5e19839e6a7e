/*
 * Carries out the shared DisplayContentFragment command. It has the navigator show a new
 * ContentFragment, built for the requested content type, in main_container.
 */
package unnamed

import com.lorbetor.features.content.ContentFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment
import com.lorbetor.watch.R

class ContentNavigation(private val navigator: Navigator) : DisplayContentFragment {
    override fun execute(args: DisplayContentFragment.Args) {
        navigator.go(R.id.main_container, ContentFragment.newInstance(args.contentType))
    }
}
