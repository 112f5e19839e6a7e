/*
 * Navigation command that puts a new SearchFragment into the main container through the navigator
 * each time execute runs.
 */
package unnamed

import com.lorbetor.features.search.navigation.DisplaySearchFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class SearchNavigation(private val navigator: Navigator) : DisplaySearchFragment {
    override fun execute() {
        navigator.go(R.id.main_container, SearchFragment.newInstance())
    }
}
