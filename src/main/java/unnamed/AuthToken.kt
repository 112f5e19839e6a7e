package unnamed

/** The session's access token and the token that renews it. */
data class AuthToken(
    val authToken: String = "",
    val refreshToken: String = "",
)
