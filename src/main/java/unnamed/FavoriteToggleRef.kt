/*
 * A function object that passes a channel straight to the view model's favorite toggle.
 */
package unnamed

import com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel

class FavoriteToggleRef(
    private val viewModel: EpgViewModel,
) : (Channel) -> Unit {
    override fun invoke(p1: Channel) = viewModel.toggleFavorite(p1)
}
