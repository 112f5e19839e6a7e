/*
 * Maps an ApiCategory to a Category, replacing null strings with empty ones, null channels with an
 * empty list, and null metadata with Category.EMPTY's metadata.
 */
package unnamed

import remote.models.ApiCategory

fun ApiCategory.toCategory(): Category {
    return Category(
        channels = channels?.map {
            // Each channel is given this category's slug, which is empty when the slug is null.
            ChannelMapper3.toChannel(it, slug = slug.orEmpty())
        }.orEmpty(),
        icon = icon.orEmpty(),
        name = name.orEmpty(),
        slug = slug.orEmpty(),
        uuid = uuid.orEmpty(),
        metadata = metadata?.toCategory() ?: Category.EMPTY.metadata
    )
}
