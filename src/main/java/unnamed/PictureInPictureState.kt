/*
 * Records whether the app is in picture-in-picture mode. On API 26 and newer, it can also keep the
 * Configuration that came with that change in a private field.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi

class PictureInPictureState(val isInPictureInPictureMode: Boolean) {
    @RequiresApi(Build.VERSION_CODES.O)
    private var newConfig: Configuration? = null

    @RequiresApi(Build.VERSION_CODES.O)
    constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) : this(
        isInPictureInPictureMode
    ) {
        this.newConfig = newConfig
    }

}
