/*
 * Injected singleton that reports fixed release build values: the build type "release", with
 * isRelease the only flag set to true.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import remote.manager.EnvHelper

@Singleton
class ReleaseEnvHelper @Inject constructor() : EnvHelper {

    override val currentBuildType: String get() = "release"
    override val isDebug: Boolean get() = false
    override val isStaging: Boolean get() = false
    override val isProd: Boolean get() = false
    override val isRelease: Boolean get() = true
}
