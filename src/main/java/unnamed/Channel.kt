package unnamed

/**
 * The channel model stands under several names; Channel2 is the fullest, and callers of Channel are
 * pointed at it. Channel3 is a channel found by search, with its programs.
 */
typealias Channel = Channel2

typealias TvChannel = Channel2

typealias Channel3 = SearchChannel

typealias FavoriteItem = Favorite

typealias LeftMenuItem = LeftMenu
