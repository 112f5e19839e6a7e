/*
 * Holds whether a device scan is running and its progress, with one shared all-default instance.
 */
package unnamed

data class DeviceRefreshStatus(
    val scanInProgress: Boolean = false,
    val progress: Int = 0,
) {
    companion object {
        private val DEFAULT = DeviceRefreshStatus()

        fun getDefault(): DeviceRefreshStatus {
            return DEFAULT
        }
    }
}
