package unnamed

/** The catalogue's free or premium titles, as the view-more screen filters them. */
enum class AccessType {
    FREE,
    PREMIUM,
}
