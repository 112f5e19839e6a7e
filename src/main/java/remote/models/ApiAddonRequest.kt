/*
 * Gson request body listing add-on codes to subscribe to and member free contents to subscribe to
 * or drop.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiAddonRequest(
    @SerializedName("subscribe_addon_codes") val subscribeAddonCodes: List<String>? = null,
    @SerializedName("subscribe_to_member_free_contents") val subscribeToMemberFreeContents: List<String>? = null,
    @SerializedName("unsubscribe_to_member_free_contents") val unsubscribeToMemberFreeContents: List<String>? = null,
)
