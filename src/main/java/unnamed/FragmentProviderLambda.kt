/*
 * Supplier that returns, on every call, the same Fragment instance it was constructed with.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class FragmentProviderLambda(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
