/*
 * Holds one saved box as a non-null property that callers read and replace.
 */
package local

import unnamed.SavedSlingBox

interface SlingLocalDataSource {
    var slingBox: SavedSlingBox
}
