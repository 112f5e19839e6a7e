package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment

internal class MovieDetailLambda(private val outer: ExpandedEpgFragment) : Function1<AdModel, Unit> {
    override fun invoke(ads: AdModel) {
        // Opens the detail screen by the ad's slug, with content type MOVIES.
        outer.contentDetailFragment.execute(
            DisplayContentDetailFragment.Args(
                slug = ads.slug,
                isMovie = false,
                contentType = ContentType.MOVIES,
            ),
        )
    }
}
