/*
 * Holds the stored brand as a readable and writable property, with a clean call.
 */
package local

import unnamed.Brand

interface AppInfoLocalDataSource {
    var brand: Brand
    fun clean()
}
