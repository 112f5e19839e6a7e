/*
 * Maps API auth responses to domain objects. A null result or null field becomes an empty string
 * or 0, so a missing activation result still yields a complete ActivationCode.
 */
package unnamed

import remote.models.ApiActivationCode
import remote.models.ApiUserPackage

fun ApiActivationCode.toActivationCode(): ActivationCode = ActivationCode(
    activateUrl = result?.activateUrl.orEmpty(),
    activationCode = result?.activationCode.orEmpty(),
    deviceCode = result?.deviceCode.orEmpty(),
    expiresIn = result?.expiresIn ?: 0,
    pollingInterval = result?.pollingInterval ?: 0,
)

fun ApiUserPackage.toUserPackage(): UserPackage = UserPackage(name = name.orEmpty(), slug = slug.orEmpty())
