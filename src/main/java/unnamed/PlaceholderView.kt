/*
 * Empty class; the annotation silences Android lint's ViewConstructor check for it.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("ViewConstructor")
class PlaceholderView
