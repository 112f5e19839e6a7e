/*
 * Converts an API favourite into a FavoriteItem with no nulls left.
 */
package unnamed

import remote.models.ApiFavorite

/**
 * Null catchup becomes false; null categories becomes an empty list, and each null entry becomes
 * an empty string.
 */
internal fun ApiFavorite.toFavorite() = FavoriteItem(
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    image = image.orEmpty(),
    description = description.orEmpty(),
    categorySlug = categorySlug.orEmpty(),
    catchup = catchup ?: false,
    categories = categories?.map { it.orEmpty() } ?: emptyList(),
    logo = logo.orEmpty(),
    packageSlug = packageSlug.orEmpty(),
    url = url.orEmpty(),
    lcn = lcn.orEmpty(),
)
