/*
 * Adapts the DisplayForgotPasswordFragment action to navigation: callers only invoke execute, and
 * the injected Navigator performs the actual fragment placement.
 */
package unnamed

import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class ForgotPasswordLoginRedirect(
    private val navigator: Navigator
) : DisplayForgotPasswordFragment {

    /**
     * Shows a new ForgotPasswordFragment in R.id.login_container through the injected navigator.
     */
    override fun execute() {
        navigator.go(
            R.id.login_container,
            ForgotPasswordFragment.newInstance()
        )
    }
}
