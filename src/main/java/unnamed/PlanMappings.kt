/*
 * Converts plan data between the domain CurrentPlan and the remote ApiCurrentPlan, turning any
 * null API field into an empty string or false.
 */
package unnamed

import remote.models.ApiCurrentPlan

fun CurrentPlan.toApiCurrentPlan(): ApiCurrentPlan = ApiCurrentPlan(
    description = description,
    displayPrice = displayPrice,
    isLifetime = isLifetime,
    name = name,
    price = price,
)

fun ApiCurrentPlan.toCurrentPlanData(): CurrentPlan = CurrentPlan(
    description = description ?: "",
    displayPrice = displayPrice ?: false,
    isLifetime = isLifetime ?: false,
    name = name ?: "",
    price = price ?: "",
)
