/*
 * Each call returns a new SignInHomePageFragment, typed as a plain Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

object SignInFragmentFactory {
    fun create(): Fragment = SignInHomePageFragment()
}
