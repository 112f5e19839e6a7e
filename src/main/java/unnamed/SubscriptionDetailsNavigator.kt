/*
 * Carries out the DisplaySubscriptionDetailsFragment command by having the injected Navigator show
 * a SubscriptionDetailFragment for args.subscription in R.id.main_container. It passes true and
 * the two bottom-slide animations, and the method returns whatever navigator.go returns.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment
import com.lorbetor.watch.R
import javax.inject.Inject

class SubscriptionDetailsNavigator @Inject constructor(
    private val navigator: Navigator
) : DisplaySubscriptionDetailsFragment {
    override fun execute(args: DisplaySubscriptionDetailsFragment.Args) =
        navigator.go(
            R.id.main_container,
            SubscriptionDetailFragment.newInstance(args.subscription),
            true,
            ScreensTransitions(
                nextScreenEnter = R.anim.screen_slide_in_bottom,
                previousScreenEnter = R.anim.screen_slide_out_bottom
            )
        )
}
