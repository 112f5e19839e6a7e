/*
 * Shows a new phone login screen in the login container each time the command runs.
 */
package unnamed

import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class PhoneLoginNavigation(
    private val navigator: Navigator
) : DisplayPhoneLoginFragment {

    override fun execute() {
        navigator.go(R.id.login_container, PhoneLoginFragment.create())
    }
}
