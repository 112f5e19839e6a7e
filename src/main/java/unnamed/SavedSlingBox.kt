package unnamed

/** A tuner box the user signed in to, kept to reconnect to it. */
data class SavedSlingBox(
    val finderId: String = "",
    val receiverId: String = "",
    val password: String = "",
    val encryptedPassword: String = "",
)
