/*
 * Serializable pair of strings, both empty in the shared DEFAULT.
 */
package unnamed

import java.io.Serializable

data class AdditionalData(
    val addon : String = "",
    val channelPackage: String = "",
    ) : Serializable {
    companion object {
        val DEFAULT = AdditionalData()
    }
}
