/*
 * Shows a list of TV shows passed in through fragment arguments and opens the content detail
 * screen when one is tapped. newInstance stores the list under "tvShows", which the delegated
 * property reads back by its name on first access. bindView attaches the adapter, adds spacing and
 * submits the list; onDestroyView detaches the adapter before the view is torn down.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class TvShowsFragment : Hilt_SearchTvShowFragment<TvShowsBinding>() {
	companion object {
		fun newInstance(tvShows: ArrayList<Content>) = TvShowsFragment().applyArgs {
			putSerializable("tvShows", tvShows)
		}
	}

	@Inject lateinit var displayContentDetailFragment: DisplayContentDetailFragment
	private var selectedPosition = 0

	override fun getSelectedPosition(): Int = selectedPosition

	/**
	 * The argument key must equal this property's name, "tvShows"; without arguments an empty list
	 * is used.
	 */
	private val tvShows: ArrayList<Content> by ArgumentDelegateProvider(arrayListOf())
	private val adapter by lazy {
		TvShowAdapter({ item ->
			displayContentDetailFragment.execute(
				DisplayContentDetailFragment.Args(
					item.slug,
					item.isVodType(),
					ContentType2.TV_SHOW
				)
			)
		})
	}

	override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
		TvShowsBinding.inflate(layoutInflater, container, false)

	override fun bindView(binding: TvShowsBinding) {
		binding.rvTvShows.adapter = adapter
		binding.rvTvShows.addDividerSpacing(12)
		submit()
	}

	private fun submit() {
		adapter.submitList(tvShows)
	}

	override fun onDestroyView() {
		// Clearing the adapter before super releases the view's hold on it while the lazily built
		// adapter lives on.
		binding.rvTvShows.adapter = null
		super.onDestroyView()
	}
}
