/*
 * Opens the sign-in screen by placing a newly created sign-in fragment into the main container
 * through the injected navigator's single call.
 */
package unnamed

import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import javax.inject.Inject

class SignInHomePageNavigator @Inject constructor(
    private val navigator: Navigator
) : DisplaySignInHomePageFragment {
    override fun execute() {
        navigator.single(
            R.id.main_container,
            SignInFragmentFactory.create()
        )
    }
}
