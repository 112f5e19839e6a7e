/*
 * Opens the community screen by putting a new CommunityFragment into main_container through the
 * navigator.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class CommunityNavigator(
    private val navigator: Navigator
) : DisplayCommunityFragment {

    override fun execute() {
        navigator.go(R.id.main_container, CommunityFragment.newInstance())
    }
}
