/*
 * Exposes one boolean check that delegates elsewhere, with the restricted-API lint warning
 * suppressed.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("RestrictedApi")
fun isEnabled(): Boolean = hl.h().c()
