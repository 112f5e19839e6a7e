/*
 * Gson wrapper for the list of ApiRating entries under the ratings key.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiRatingResponse(
    @SerializedName("ratings") val ratings : List<ApiRating>
)
