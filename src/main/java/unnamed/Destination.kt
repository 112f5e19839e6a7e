package unnamed

/**
 * The fixed set of destinations, each one a singleton.
 */
sealed class Destination : RouteBase() {
    /**
     * Each destination is a single object, and the sealed parent lets a when cover every case
     * without else.
     */
    object First : Destination()

    object Second : Destination()

    object Third : Destination()

    object Fourth : Destination()

    object Fifth : Destination()

    object Sixth : Destination()

    object Seventh : Destination()

    object Eighth : Destination()

    object Ninth : Destination()
}
