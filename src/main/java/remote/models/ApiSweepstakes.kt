/*
 * Pairs a sweepstakes status string with optional nested details, both null when absent from JSON.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSweepstakes(
    @SerializedName("status") val status: String? = null,
    @SerializedName("details") val details: ApiSweepstakesData? = null
)
