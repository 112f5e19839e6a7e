/*
 * Opens the detail screen for an ad item by running the fragment's detail command with the item's
 * slug, isVod set to false and the MOVIES content type.
 */
package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment

internal class MovieDetailLambda(private val outer: ExpandedEpgFragment) : Function1<AdItem, Unit> {
    override fun invoke(ads: AdItem) {
        outer.displayContentDetailFragment.execute(
            DisplayContentDetailFragment.Args(
                slug = ads.objectSlug,
                isVod = false,
                contentType = ContentType2.MOVIES,
            ),
        )
    }
}
