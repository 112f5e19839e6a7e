/*
 * Tuner standards, matched by Gson against the exact uppercase names.
 */
package remote.models

import com.google.gson.annotations.SerializedName

enum class ApiTunerType {
    @SerializedName("ATSC") ATSC,
    @SerializedName("ATSC3") ATSC3,
}
