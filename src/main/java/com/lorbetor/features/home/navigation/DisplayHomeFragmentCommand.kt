/*
 * Implements DisplayHomeFragment by building a HomeFragment from the shouldOpenEpg argument and
 * handing it to the injected Navigator, which places it in the main_container view.
 */
package com.lorbetor.features.home.navigation

import androidx.media3.common.util.UnstableApi
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

@UnstableApi
class DisplayHomeFragmentCommand(
    private val navigator: Navigator
) : DisplayHomeFragment {
    override fun execute(args: DisplayHomeFragment.Args) {
        val fragment = HomeFragment
            .newInstance(
                shouldOpenEpg = args.shouldOpenEpg
            )
        // The fragment is placed in R.id.main_container; what single and its true flag do is
        // defined by Navigator.
        navigator.single(R.id.main_container, fragment, true)
    }
}
