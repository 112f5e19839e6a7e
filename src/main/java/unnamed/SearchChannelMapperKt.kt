/*
 * Maps an API search channel to SearchChannel by position, replacing null strings with empty ones,
 * null programs with an empty list and a null upgradeRequired with false.
 */
package unnamed

import remote.models.ApiSearchChannel

fun ApiSearchChannel.toSearchChannel(): SearchChannel {
    return SearchChannel(
        slug.orEmpty(),
        name.orEmpty(),
        mediaType.orEmpty(),
        description.orEmpty(),
        image.orEmpty(),
        url.orEmpty(),
        lcn.orEmpty(),
        category.orEmpty(),
        programs?.map { it.toProgramInfoCompact() }.orEmpty(),
        upgradeRequired ?: false
    )
}
