/*
 * Shows a favorites screen with three tabs (channels, shows and movies), each a paged grid inside
 * a flipper, with all state held in ChannelsViewModel. Tab buttons call setContentType, and the
 * contentTypeLiveData observer then updates button selection, the flipper page and screen
 * tracking. The list and loading LiveData drive the grids, the shimmer and the progress bar.
 * Fragment results from other screens reset the paginators and reload everything, and item clicks
 * go to detail, subscription or play-now navigation. bindView must run observeViewModel and
 * setupGrids before the first loadAll so that no emission or scroll is missed.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import coil.ImageLoader
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import unnamed.ChannelsViewModel.ContentType

@AndroidEntryPoint
class ContentTabsFragment : Hilt_MyFavoritesFragment<ContentTabsBinding>() {
    companion object {
        fun createInstance() = ContentTabsFragment()
    }

    override val defaultVisibility: Int = 0

    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    @Inject
    lateinit var displayPlayNowDialog: DisplayPlayNowDialog

    @Inject
    lateinit var displaySubscriptionDialog: DisplaySubscriptionDialog

    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel by viewModels<ChannelsViewModel>()

    /**
     * Lazy, so the adapter is built on first use in bindView, after injection has set imageLoader,
     * and one instance is kept across view recreations of this fragment.
     */
    private val moviesAdapter by lazy {
        MoviesAdapter(imageLoader, onItemClick = { item ->
            displayContentDetailFragment.execute(
                DisplayContentDetailFragment.Args(item.slug, item.isVod, ContentType2.MOVIES)
            )
        })
    }
    private val channelsAdapter by lazy {
        // A channel click asks the view model to play it. If its package is unavailable, a
        // subscription dialog opens; otherwise a play-now dialog opens with the program copied as
        // not favorite. Confirming plays the channel and then goes home, and if that program is
        // already playing the app goes straight home.
        ChannelsAdapter(imageLoader, onItemClick = { channel ->
            viewModel.playFavoriteChannel(channel, onPackageUnavailable = { epgPackage, channelNumberHelper, epg ->
                displaySubscriptionDialog.execute(
                    DisplaySubscriptionDialog.Args(
                        unsubscribedPackage = epgPackage,
                        channel = channelNumberHelper, epgProgram = epg
                    )
                )
            }, onPackageAvailable = { epgPackage, channelNumberHelper, epg ->
                displayPlayNowDialog.execute(
                    DisplayPlayNowDialog.Args(
                        channelNumberHelper, epg.copy(isFavorite = false), epgPackage,
                        onPlayNowClicked = { _, _ ->
                            viewModel.playChannel(epgPackage, channelNumberHelper, epg)
                            displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                        },
                        onPlayingCurrentEpg = {
                            displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                        }
                    )
                )

            })
        })
    }
    private val showsAdapter by lazy {
        CoverListAdapter(imageLoader, onItemClick = {
            displayContentDetailFragment.execute(
                DisplayContentDetailFragment.Args(
                    it.slug,
                    it.isVodItem,
                    ContentType2.TV_SHOW
                )
            )
        })
    }
    val favoritesTitle = MenuOption.MY_FAVORITES.slug

    override val defaultSlug: String
        get() = favoritesTitle

    /**
     * Listeners are registered here rather than in bindView so that they are tied to the
     * fragment's lifecycle, not to one view, and are not added again each time the view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("refresh_favorites") { _, bundle ->
            if (bundle != Bundle.EMPTY) {
                viewModel.resetPaginators()
                viewModel.loadAll(shouldClearExisting = true)
                // getInt returns 0 for a missing key, so only an explicit 1 selects SHOWS. A
                // missing key or any other value selects MOVIES.
                viewModel.setContentType(
                    if (bundle.getInt("content_type") == 1) ContentType.SHOWS else ContentType.MOVIES
                )
            }
        }
        // Both "refresh_bar" and "refresh_nav_bar" only make the navigation visible again.
        setFragmentResultListener("refresh_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) setNavVisibility(View.VISIBLE)
        }
        setFragmentResultListener("refresh_channels_favorite") { _, bundle ->
            if (bundle != Bundle.EMPTY) {
                viewModel.resetPaginators()
                viewModel.loadAll(shouldClearExisting = true)
            }

        }

        setFragmentResultListener("refresh_nav_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) setNavVisibility(View.VISIBLE)
        }
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ContentTabsBinding {
        return ContentTabsBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: ContentTabsBinding) {
        with(binding) {
            // Channels and movies use 6 columns and shows use 4, and the load-more thresholds in
            // setupGrids are set to match.
            rvChannels.layoutManager = createGridLayoutManager(6)
            rvChannels.adapter = channelsAdapter
            rvShows.layoutManager = createGridLayoutManager(4)
            rvShows.adapter = showsAdapter
            rvMovies.layoutManager = createGridLayoutManager(6)
            rvMovies.adapter = moviesAdapter
            btnChannels.setOnClickListener(::onChannelsClick)
            btnShows.setOnClickListener(::onShowsClick)
            btnMovies.setOnClickListener(::onMoviesClick)
            // Runs once after the first layout, so the grid for the restored content type is there
            // to take focus.
            root.doOnLayout {
                when (viewModel.contentTypeLiveData.value) {
                    ContentType.CHANNELS -> focusGrid(rvChannels)
                    ContentType.SHOWS -> focusGrid(rvShows)
                    ContentType.MOVIES -> focusGrid(rvMovies)
                    null -> Unit
                }
            }
        }
        observeViewModel()
        setupGrids()
        viewModel.loadAll()
    }

    override fun onDestroyView() {
        // The adapters live in lazy fields that outlive the view. Clearing them here stops the old
        // grids from staying attached to adapters that are used again later.
        binding.rvChannels.adapter = null
        binding.rvShows.adapter = null
        binding.rvMovies.adapter = null
        super.onDestroyView()
    }

    private fun onChannelsClick(view: View) {
        // The button stays disabled until the contentTypeLiveData observer re-enables all three,
        // so repeated presses before the new type arrives are dropped. Disabled, it lost the focus
        // to another tab: enabled again, it takes it back.
        view.isEnabled = false
        viewModel.setContentType(ContentType.CHANNELS)
        view.requestFocus()
    }

    private fun onShowsClick(view: View) {
        view.isEnabled = false
        viewModel.setContentType(ContentType.SHOWS)
        view.requestFocus()
    }

    private fun onMoviesClick(view: View) {
        view.isEnabled = false
        viewModel.setContentType(ContentType.MOVIES)
        view.requestFocus()
    }

    private fun observeViewModel() {
        viewModel.favoriteChannelsLoadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.progressbarLine.setVisibilityAndAlpha(loading && viewModel.showsLoadingLiveData.value != true)
        }
        viewModel.showsLoadingLiveData.observe(viewLifecycleOwner) { loading ->
            with(binding) {
                shimmer.setVisibilityAndAlpha(loading)
                flipper.setVisibilityAndAlpha(!loading)
                llHeader.setVisibilityAndAlpha(!loading)
                // Focus the grid of the current content type after 200 ms.
                MainThreadScheduler.postDelayed(200L) {
                    // The delayed task can run after the fragment is removed, and isAdded keeps it
                    // from touching the binding then.
                    if (isAdded) {
                        when (viewModel.contentTypeLiveData.value) {
                            ContentType.CHANNELS -> focusGrid(binding.rvChannels)
                            ContentType.SHOWS -> focusGrid(binding.rvShows)
                            ContentType.MOVIES -> focusGrid(binding.rvMovies)
                            null -> Unit
                        }
                    }
                }
            }
        }
        viewModel.contentTypeLiveData.observe(viewLifecycleOwner) {
            // Every content type emission enables all three buttons again, which undoes the
            // disabling done in the click handlers.
            binding.btnChannels.isEnabled = true
            binding.btnShows.isEnabled = true
            binding.btnMovies.isEnabled = true
            when (it) {
                ContentType.CHANNELS -> {
                    binding.btnChannels.isSelected = true
                    binding.btnMovies.isSelected = false
                    binding.btnShows.isSelected = false
                    // Flipper pages 0, 1 and 2 are channels, shows and movies, the same order as
                    // the grids in the layout.
                    binding.flipper.displayedChild = 0
                }

                ContentType.SHOWS -> {
                    binding.btnShows.isSelected = true
                    binding.btnChannels.isSelected = false
                    binding.btnMovies.isSelected = false
                    binding.flipper.displayedChild = 1
                }

                ContentType.MOVIES -> {
                    binding.btnMovies.isSelected = true
                    binding.btnChannels.isSelected = false
                    binding.btnShows.isSelected = false
                    binding.flipper.displayedChild = 2
                }

                null -> Unit
            }
            // Screen name is the tab name with its first letter capitalized.
            viewModel.trackScreenOpened(
                it!!.name.lowercase(Locale.US).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
                })
        }
        viewModel.favoriteChannelsLiveData.observe(viewLifecycleOwner) { channels ->
            if (channels.isEmpty()) {
                binding.rvChannels.hide()
            } else {
                // A non-empty list makes its grid visible only if the flipper is showing that
                // grid, so grids on other pages are left as they are. An empty list hides its
                // grid.
                if (binding.flipper.currentView == binding.rvChannels) binding.rvChannels.visibility = View.VISIBLE
                channelsAdapter.submitList(channels)
            }
        }
        viewModel.showsLiveData.observe(viewLifecycleOwner) { shows ->
            if (shows.isEmpty()) {
                binding.rvShows.hide()
            } else {
                if (binding.flipper.currentView == binding.rvShows) binding.rvShows.visibility = View.VISIBLE
                showsAdapter.submitList(shows)
            }
        }
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            if (categories.isEmpty()) {
                binding.rvMovies.hide()
            } else {
                if (binding.flipper.currentView == binding.rvMovies) binding.rvMovies.visibility = View.VISIBLE
                moviesAdapter.submitList(categories)
            }
        }
    }

    private fun setupGrids() {
        with(binding.rvChannels) {
            // Each threshold is two rows of items for its grid: 12 for 6 columns and 8 for 4. The
            // isLoading check falls back to false while the LiveData has no value yet.
            addLoadMoreListener(
                loadNextPage = { viewModel.loadFavoriteChannels() },
                isLoading = { viewModel.favoriteChannelsLoadingLiveData.value ?: false },
                threshold = 12
            )
        }
        with(binding.rvShows) {
            addLoadMoreListener(
                loadNextPage = { viewModel.loadShows() },
                isLoading = { viewModel.packagesLoadingLiveData.value ?: false },
                threshold = 8
            )
        }
        with(binding.rvMovies) {
            addLoadMoreListener(
                loadNextPage = { viewModel.loadCategories() },
                isLoading = { viewModel.moviesLoadingLiveData.value ?: false },
                threshold = 12
            )
        }
    }

    private fun focusGrid(gridView: VerticalGridView) {
        // Focus goes to the grid itself first and then to its first visible child, so the focus
        // lands on an item and not on the container.
        gridView.requestFocus()
        gridView.requestFocusOnFirstVisibleChild()
    }

    private fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        // Uses requireContext, so this may only be called while the fragment is attached, as it is
        // during bindView.
        return GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
    }
}
