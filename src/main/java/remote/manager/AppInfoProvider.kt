/*
 * Read-only app identity and build facts: name, version, client identifiers, several channel
 * version strings, platform strings, build, brand slug and device or release flags.
 */
package remote.manager

interface AppInfoProvider {
    val appName: String
    val version: String
    val sotalClientId: String
    val clientId: String
    val grandType: String
    val channelsV6Version: String
    val channelsV7Version: String
    val channelsV8Version: String
    val platform: String
    val slashedPlatform: String
    val build: String
    val brandSlug: String

    val isAtv: Boolean
    val isFos: Boolean
    val isRelease: Boolean
}
