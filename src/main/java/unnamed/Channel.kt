package unnamed

/**
 * The channel model stands under several names; Channel2 is the fullest, and callers of Channel and
 * Channel3 are pointed at it.
 */
typealias Channel = Channel2

typealias Channel3 = Channel2

typealias FavoriteItem = Favorite

typealias LeftMenuItem = LeftMenu
