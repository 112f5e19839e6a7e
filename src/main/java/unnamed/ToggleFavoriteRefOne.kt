/*
 * Adapts a Channel callback to the view model, so each call toggles the favorite status of that
 * channel.
 */
package unnamed

import com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel

internal class ToggleFavoriteRefOne(private val viewModelRef: EpgViewModel) : Function1<Channel, Unit> {
    override fun invoke(channel: Channel) { viewModelRef.toggleFavorite(channel) }
}
