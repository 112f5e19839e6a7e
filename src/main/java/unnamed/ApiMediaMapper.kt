/*
 * Maps an ApiMedia to a Media, turning null streams into an empty list.
 */
package unnamed

import remote.models.ApiMedia

fun ApiMedia.toMedia() = Media(
    streams?.map {
        VodStreamInfoMapper.toVodStreamInfo(it)
    } ?: emptyList()
)
