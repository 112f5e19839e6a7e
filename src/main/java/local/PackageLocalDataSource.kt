/*
 * Holds the current and default package slugs, the package list and device info, plus a clear
 * call.
 */
package local

import unnamed.DeviceInfo3
import unnamed.Package

interface PackageLocalDataSource {
    var currentPackageSlug: String

    fun clear()
    var defaultPackageSlug: String
    var packages: List<Package>
    var deviceInfo: DeviceInfo3
}
