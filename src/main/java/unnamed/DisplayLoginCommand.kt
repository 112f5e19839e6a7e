/*
 * Implements the shared login-display command by having the injected Navigator show a newly
 * created LoginFragment in the main container.
 */
package unnamed

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment
import com.lorbetor.watch.R
import javax.inject.Inject

class DisplayLoginCommand @Inject constructor(
    private val navigator: Navigator
) : DisplayLoginFragment
{
    override fun execute()
    {
        navigator.single(R.id.main_container, LoginFragment.create())
    }
}
