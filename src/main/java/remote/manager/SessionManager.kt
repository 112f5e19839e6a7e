/*
 * Mutable session tokens and activation code, plus a channel-screen first-visit flag whose setter
 * can only mark it as seen.
 */
package remote.manager

import unnamed.ActivationCode

interface SessionManager {
    fun clean()

    fun setIsNotFirstTimeChannelScreen()
    fun getIsFirstTimeOpeningChannelScreen(): Boolean

    var authToken: String
    var refreshToken: String
    var vidgoApiToken: String
    var activationCode: ActivationCode
}
