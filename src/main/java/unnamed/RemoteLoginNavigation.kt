/*
 * Opens the remote sign-in screen by handing a new RemoteLoginFragment to the navigator for the
 * login container, creating a fresh instance on each call.
 */
package unnamed

import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class RemoteLoginNavigation(
    private val navigator: Navigator
) : DisplayRemoteLoginFragment {

    override fun execute() {
        navigator.go(R.id.login_container, RemoteLoginFragment.createFragment())
    }
}
