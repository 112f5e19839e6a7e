package unnamed

/** The favorites data sets; the local cache's enum. */
typealias FavoriteType = local.FavoritesLocalDataSourceImpl.FavoriteType
