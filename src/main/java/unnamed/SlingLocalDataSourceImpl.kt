/*
 * Stores a SavedSlingBox in SharedPreferences as four string entries, one per field. Reading
 * rebuilds the object from those entries. Writing replaces all four entries in a single edit.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import local.SlingLocalDataSource

class SlingLocalDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : SlingLocalDataSource {

    companion object {
        private const val KEY_FINDER_ID = "finder_id"
        private const val KEY_RECEIVER_ID = "receiver_id"
        private const val KEY_PASSWORD = "password"
        private const val KEY_ENCRYPTED_PASSWORD = "encrypted_password"
    }

    override var slingBox: SavedSlingBox
        get() {
            // A missing key, or a null from the store, becomes an empty string, so a box that was
            // never saved reads back with every field empty.
            return SavedSlingBox(
                finderId = sharedPreferences.getString(KEY_FINDER_ID, "") ?: "",
                receiverId = sharedPreferences.getString(KEY_RECEIVER_ID, "") ?: "",
                password = sharedPreferences.getString(KEY_PASSWORD, "") ?: "",
                encryptedPassword = sharedPreferences.getString(KEY_ENCRYPTED_PASSWORD, "") ?: ""
            )
        }
        set(value) = sharedPreferences.edit {
            // The four puts are applied as one batch, and androidx edit applies it asynchronously
            // by default.
            putString(KEY_FINDER_ID, value.finderId)
            putString(KEY_RECEIVER_ID, value.receiverId)
            putString(KEY_PASSWORD, value.password)
            putString(KEY_ENCRYPTED_PASSWORD, value.encryptedPassword)
        }
}
