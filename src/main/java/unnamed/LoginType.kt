package unnamed

/**
 * The sign-in method picked on the login screen.
 */
enum class LoginType {
    USE_PHONE,
    USE_REMOTE,
}
