package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment

internal class TvShowDetailLambda(private val outer: ExpandedEpgFragment) : Function1<AdModel, Unit> {
    override fun invoke(ads: AdModel) {
        // Opens the detail screen by the ad's slug, with content type TV_SHOW.
        outer.contentDetailFragment.execute(
            DisplayContentDetailFragment.Args(
                slug = ads.slug,
                isMovie = false,
                contentType = ContentType.TV_SHOW,
            ),
        )
    }
}
