/*
 * Holds sweepstakes details: time_spent stays an unparsed string, and can_play is nullable, so an
 * absent flag differs from false.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSweepstakesData(
    @SerializedName("time_spent") val timeSpent: String? = null,
    @SerializedName("can_play") val canPlay: Boolean? = null
)
