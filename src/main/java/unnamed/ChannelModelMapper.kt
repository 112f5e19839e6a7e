/*
 * Converts channel records between the stored entity form and the domain model. Reading fills
 * missing values with defaults, and writing copies every field as it is.
 */
package unnamed

/**
 * Entity <-> Domain маппинг для каналов.
 */

fun ChannelEntity.toChannelModel(): Channel2 {
    // Null text fields become empty strings, a missing favorite becomes false and a missing
    // canFavorite becomes true, so converting the result back writes these defaults instead of
    // nulls.
    return Channel2(
        uuid = uuid,
        slug = slug.orEmpty(),
        favorite = favorite ?: false,
        name = name.orEmpty(),
        description = description.orEmpty(),
        logo = logo.orEmpty(),
        categorySlug = categorySlug.orEmpty(),
        url = url.orEmpty(),
        packageSlug = packageSlug.orEmpty(),
        lcn = lcn.orEmpty(),
        canFavorite = canFavorite ?: true
    )
}

fun Channel2.toChannelEntity(): ChannelEntity {
    return ChannelEntity(
        uuid = uuid,
        slug = slug,
        favorite = favorite,
        name = name,
        description = description,
        logo = logo,
        categorySlug = categorySlug,
        url = url,
        packageSlug = packageSlug,
        lcn = lcn,
        canFavorite = canFavorite
    )
}
