/*
 * Wraps one Android ClipData in a class that exposes it as a read-only property.
 */
package unnamed

import android.content.ClipData

class ClipDataHolder(val clipData: ClipData)
