/*
 * Answers both of Coil's hardware-bitmap checks with one fixed flag, ignoring the requested size
 * and thread.
 */
package unnamed

import coil.size.Size
import coil.util.HardwareBitmapService

class HardwareBitmapPolicy(
    private val allowHardware: Boolean,
) : HardwareBitmapService {
    override fun allowHardwareMainThread(size: Size): Boolean = allowHardware
    override fun allowHardwareWorkerThread(): Boolean = allowHardware

}
