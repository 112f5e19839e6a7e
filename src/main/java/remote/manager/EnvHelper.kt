/*
 * Reports the running build environment as boolean flags plus the build type name.
 */
package remote.manager

interface EnvHelper {
    val isDebug: Boolean
    val isStaging: Boolean
    val isRelease: Boolean
    val isProd: Boolean
    val currentBuildType: String
}
