/*
 * Names three profile fields: phone number, address and zip code.
 */
package unnamed

enum class ProfileMenuItemType {
    PHONE_NUMBER,
    ADDRESS,
    ZIP_CODE,
}
