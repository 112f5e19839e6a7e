/*
 * Builds a FontWeightHolder from the configuration's font weight adjustment on API 31 (S) and
 * newer. Older versions get 0, because that field does not exist there.
 */
package unnamed

import android.content.Context
import android.os.Build

internal fun create(context: Context): FontWeightHolder {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        FontWeightHolder(context.resources.configuration.fontWeightAdjustment)
    } else {
        FontWeightHolder(0)
    }
}
