/*
 * Converts an API content detail into the domain ContentDetail. Each absent top-level field is
 * replaced by a default: an empty list, a default-constructed object, 0 or an empty string. Nested
 * genres, seasons, modes, media, cast and flags go through their own mappers.
 */
package unnamed

import remote.models.ApiContentDetail

object ContentDetailMapper
{
    fun toDomain(detail: ApiContentDetail): ContentDetail
    {
        val genres: List<Genre> = detail.genres?.map(GenreMapper::toDomain) ?: emptyList()

        val seasons: List<SeasonInfo> = detail.season?.map(SeasonInfoMapper::toDomain) ?: emptyList()

        val modes: ModesInfo = detail.modes?.let(ContentMappers::toModes) ?: ModesInfo()

        val media: Media = detail.media?.let { MediaMapper.toMedia(it) } ?: Media()

        val cast: Cast = detail.cast?.let { CastMapper.toCast(it) } ?: Cast()

        // This is true only when flags exist and their status is exactly "upgrade_required"; null
        // flags give false.
        val upgradeRequired: Boolean = detail.flags?.status == "upgrade_required"

        val flags: ContentFlags = detail.flags?.let(ContentMappers::toContentFlags) ?: ContentFlags.empty()
        // The arguments are positional, so their order must match the ContentDetail constructor; a
        // missing id or runtime becomes 0.
        return ContentDetail(detail.id ?: 0, detail.slug ?: "", detail.name ?: "", detail.image ?: "", detail.bgImage ?: "", detail.description ?: "", detail.runtime ?: 0, genres, seasons, modes, detail.imdbRating ?: "", detail.rating ?: "", media, cast, detail.releaseYear ?: "", detail.networkName ?: "", upgradeRequired, flags)
    }
}
