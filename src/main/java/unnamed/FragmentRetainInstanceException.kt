/*
 * Signals an attempt to get a fragment's retain instance, naming that fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentRetainInstanceException(fragment: Fragment) :
    FragmentException(fragment, "Attempting to get retain instance for fragment $fragment")
