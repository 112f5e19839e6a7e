/*
 * Pairs an ApiActor with the character played and an integer weight for that credit.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiActorInfo(
    @SerializedName("actor") val actor: ApiActor? = null,
    @SerializedName("character_name") val characterName: String? = null,
    @SerializedName("weight") val weight: Int? = null
)
