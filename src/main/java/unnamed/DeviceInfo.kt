package unnamed

import java.io.Serializable

/**
 * A tuner box on the local network. DeviceInfo3 and HomeDeviceInfo are the same model under other
 * names. [extras] holds the box's own client object for boxes found through their SDK.
 */
data class DeviceInfo(
    val id: String = "",
    val name: String = "",
    val model: String = "",
    val ip: String = "",
    val deviceAuth: String = "",
    val lineupUrl: String = "",
    val type: DeviceType = DeviceType.UNKNOWN,
    val numTuners: Int = 0,
    val storageUrl: String = "",
    val dnsName: String = "",
    val finderId: String = "",
    val receiverID: String = "",
    val extras: Map<String, @JvmSuppressWildcards Any> = emptyMap(),
    val isMyDevice: Boolean = false,
) : Serializable {

    /** The box this app is set to. */
    val isConnected: Boolean
        get() = isMyDevice

    val isChecked: Boolean
        get() = isMyDevice

    fun deviceId(): String = id

    val deviceType: DeviceType
        get() = type

    val isLorbetorHome: Boolean
        get() = type == DeviceType.HDHOMERUN

    val boxType: BoxType
        get() = when (type) {
            DeviceType.HDHOMERUN -> BoxType.FCH
            DeviceType.SLING -> BoxType.AIR_TV
            DeviceType.TOLKA -> BoxType.TOLKA
            DeviceType.UNKNOWN -> BoxType.NONE
        }

    companion object {
        val EMPTY: DeviceInfo = DeviceInfo()
        val empty: DeviceInfo get() = EMPTY
        val default: DeviceInfo get() = EMPTY
        fun empty(): DeviceInfo = EMPTY
        fun default(): DeviceInfo = EMPTY
    }
}

typealias DeviceInfo3 = DeviceInfo

typealias HomeDeviceInfo = DeviceInfo
