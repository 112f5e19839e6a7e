/*
 * Holds one serializable favorite entry whose fields all default to empty, zero or false, and
 * converts it into Channel2, MovieFavorite or ShowFavorite objects. The shared EMPTY instance
 * serves as the blank favorite.
 */
package unnamed

import java.io.Serializable

data class Favorite(
    val slug: String = "",
    val name: String = "",
    val image: String = "",
    val description: String = "",
    val categorySlug: String = "",
    val catchup: Boolean = false,
    val runtime: Int = 0,
    val rating: String = "",
    val categories: List<String> = emptyList(),
    val logo: String= "",
    val packageSlug: String = "",
    val url: String = "",
    val lcn: String = "",
    val isVod: Boolean = false,
    val isSelected: Boolean = false
) : Serializable {
    companion object {
        /**
         * Built from the defaults alone, so every string is empty, every number zero and every
         * flag false.
         */
        val EMPTY: Favorite = Favorite()
        /**
         * Returns the same EMPTY instance on each read rather than building a new Favorite.
         */
        val default: Favorite get() = EMPTY
    }

    /**
     * The type is fixed to "live", and image, rating and runtime are not passed to Channel2.
     */
    fun toPlaybackItem(): Channel2 {
        return Channel2(
            catchup = catchup,
            categorySlug = categorySlug,
            description = description,
            type = "live",
            lcn = lcn,
            logo = logo,
            name = name,
            slug = slug,
            url = url,
            isSelected = isSelected,
            categories = categories,
            packageSlug = packageSlug
        )
    }


    /**
     * Unnamed arguments fill MovieFavorite's parameters by position, so reordering that constructor
     * shifts these values. The image is reused for bcImage, bgImage and icon.
     */
    fun toMediaItem(): MovieFavorite {
        return MovieFavorite(
            bcImage = image,
            bgImage = image,
            description = description,
            flags = ContentFlags.empty(),
            0,
            image = image,
            0.0,
            false,
            false,
            modes = ModesInfo.empty(),
            name = name,
            "",
            "",
            "",
            0.0f,
            rating = rating,
            "",
            0,
            runtime = runtime,
            slug = slug,
            false,
            0,
            "",
            url = url,
            0,
        )

    }

    fun toSearchResultItem(): ShowFavorite {

        // Kotlin accepts positional arguments after named ones only when each named argument sits
        // at its own position, so this list must follow ShowFavorite's constructor order exactly.
        // The image fills both bgImage and the fifth position.
        return ShowFavorite(
            bgImage = image,
            description = description,
            "",
            0,
            image,
            0.0,
            false,
            modes = ModesInfo.empty(),
            name = name,
            0.0f,
            rating = rating,
            "",
            runtime = runtime,
            slug = slug,
            false,
            0,
            "",
            url = url,
            false,
            false,
            0,
        )
    }

}
