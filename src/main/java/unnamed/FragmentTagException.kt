/*
 * Exception for adding a fragment through a <fragment> tag; its message names the fragment and
 * container.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagException(fragment: Fragment,
                          @JvmField val container: ViewGroup?
) : FragmentException2(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
