package unnamed

/**
 * The two tabs of the premium live service's sign-in dialog.
 */
enum class AuthMode {
    SIGN_IN,
    SIGN_UP,
}
