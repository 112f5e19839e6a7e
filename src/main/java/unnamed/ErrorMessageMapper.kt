package unnamed

import com.lorbetor.watch.R

/**
 * Maps a sign-in error code to the string resources of its dialog. Codes it does not know get the
 * generic error and no negative button (-1).
 */
object ErrorMessageMapper {

    fun errorTitleAndMessage(code: String): Pair<Int, Int> = when (code) {
        AuthError.SSL_ERROR.code -> R.string.ssl_error_title to R.string.ssl_error_message
        AuthError.INVALID_CREDENTIALS.code -> R.string.invalid_credentials_title to R.string.invalid_credentials_message
        AuthError.EMAIL_NOT_VERIFIED.code -> R.string.email_not_verified_title to R.string.email_not_verified_message
        else -> R.string.label_error to R.string.unexpected_error_label
    }

    fun errorButtonLabels(code: String): Pair<Int, Int> = when (code) {
        AuthError.SSL_ERROR.code, AuthError.INVALID_CREDENTIALS.code -> R.string.label_ok to R.string.label_try_again
        AuthError.EMAIL_NOT_VERIFIED.code -> R.string.label_ok to R.string.label_resend_email
        else -> R.string.label_ok to -1
    }
}
