/*
 * A FragmentStateException for a fragment, whose message names that fragment through its string
 * form.
 */
package unnamed

import androidx.fragment.app.Fragment

class TargetFragmentException(fragment: Fragment) : FragmentStateException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
