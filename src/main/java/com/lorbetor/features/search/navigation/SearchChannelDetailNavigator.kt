/*
 * Implements DisplaySearchChannelDetail by unwrapping the SearchChannelDetailArgs from Args and
 * passing a new SearchChannelDetailFragment built from them to the injected Navigator.
 */
package com.lorbetor.features.search.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.SearchChannelDetailFragment

internal class SearchChannelDetailNavigator(
    private val navigator: Navigator,
) : DisplaySearchChannelDetail {

    override fun execute(args: DisplaySearchChannelDetail.Args) {
        navigator.go(SearchChannelDetailFragment.newInstance(args.args))
    }
}
