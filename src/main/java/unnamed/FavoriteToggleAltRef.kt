/*
 * A function object that forwards a channel to the view model's favorite toggle.
 */
package unnamed

import com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel

class FavoriteToggleAltRef(
    private val viewModel: EpgViewModel,
) : (Channel) -> Unit {
    override fun invoke(p1: Channel) = viewModel.toggleFavorite(p1)
}
