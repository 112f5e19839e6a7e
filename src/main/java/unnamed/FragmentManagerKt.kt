/*
 * True if J0 or R0 is true; R0 runs only when J0 is false.
 */
package unnamed

import androidx.fragment.app.FragmentManager

fun FragmentManager.isStateLocked() = J0() || R0()
