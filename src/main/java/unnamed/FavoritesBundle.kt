package unnamed

/** All favorites of the user by kind, as the all-favorites endpoint gives them. */
data class FavoritesBundle(
    val apiChannels: List<Favorite> = emptyList(),
    val channels: List<Favorite> = emptyList(),
    val movieGenres: List<Favorite> = emptyList(),
    val tvNetworks: List<Favorite> = emptyList(),
    val videoLibraries: List<Favorite> = emptyList(),
    val movies: List<Favorite> = emptyList(),
    val vodMovies: List<Favorite> = emptyList(),
    val vodShows: List<Favorite> = emptyList(),
    val shows: List<Favorite> = emptyList(),
)
