package unnamed

/**
 * Sign-in failures the login screen tells apart; code is the error code the sign-in API answers
 * with, and title() gives it as the view model hands it to the screen.
 */
enum class AuthError(val code: String) {
    SSL_ERROR("ssl_error"),
    INVALID_CREDENTIALS("invalid_credentials"),
    EMAIL_NOT_VERIFIED("email_not_verified");

    fun title(): String = code
}
