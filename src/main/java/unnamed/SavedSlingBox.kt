package unnamed

/** The tuner box the user picked, as the app keeps it between runs. */
data class SavedSlingBox(
    val finderId: String,
    val receiverId: String,
    val password: String,
    val encryptedPassword: String,
)
