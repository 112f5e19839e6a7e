/*
 * Shows one subscription's movies and TV shows in two switchable D-pad grids, with the network
 * logo above them. The fragment is built through newInstance, starts the view model's load in
 * onCreate, and wires the views and observers in bindView. The view model owns the shared state
 * (selected tab, result lists, loading, error and logo), and the fragment only reflects it in the
 * views. Focus moves between the tab buttons and the grids: the buttons can take focus only from a
 * grid's top row, and the down key on a button enters the grid of the current tab.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionFragment : Hilt_MySubscriptionDetailsViewMoreFragment<SubscriptionBinding>() {

    companion object {
        /**
         * Stores the subscription and the starting tab as arguments, so the fragment can be
         * rebuilt from its Bundle.
         */
        fun newInstance(subscription: Subscription, isMovie: Boolean): SubscriptionFragment {
            return SubscriptionFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("subscription", subscription)
                    this.putBoolean("isMovie", isMovie)
                }
            }
        }
    }

    /**
     * Falls back to Subscription.DEFAULT when there are no arguments, so the slugs used for
     * loading are never read from null.
     */
    private val subscription by lazy {
        (arguments?.get("subscription") as Subscription?) ?: Subscription.DEFAULT
    }
    private val isMovie by lazy { (arguments?.get("isMovie") as Boolean?) ?: false }

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    @Inject
    lateinit var popFragment: PopFragment

    @Inject
    lateinit var displayContentFragment: DisplayContentDetailFragment

    override val defaultVisibility = 0

    private val viewModel: SubscriptionContentViewModel by viewModels()

    // Initialize adapters lazily
    private val moviesAdapter: SubscriptionListAdapter by lazy {
        // The movie grid has 6 columns, so positions 0..5 are its top row. Only from there can
        // D-pad up reach the tab buttons. For example, position 8 is in the second row, so the
        // buttons stay unfocusable and focus stays in the grid.
        SubscriptionListAdapter(
            subscription.subscribed,
            {
                displayContentFragment.execute(
                    DisplayContentDetailFragment.Args(
                        it.slug,
                        it.isVod,
                        ContentType2.MOVIES
                    )
                )
            },
            onDpadUpEvent = { _, position ->
                binding.btnMovies.isFocusable = position in 0..5
                binding.btnTvShow.isFocusable = position in 0..5
            },
            onDpadDownEvent = { _, position ->
                binding.btnMovies.isFocusable = position in 0..5
                binding.btnTvShow.isFocusable = position in 0..5
                if (binding.rvMySubscriptionMovies.isNearLastRow(position, 2)) {
                    // Asks for the next movie page when the focused item is within 2 rows of the
                    // end. The view model receives the same slug used for the first load.
                    viewModel.loadNextMoviePage(subscription.slug)
                }
            }
        )
    }

    private val tvShowsAdapter: SubscriptionListAdapter by lazy {
        // Works like the movie adapter, but the TV grid has 5 columns, so its top row is positions
        // 0..4.
        SubscriptionListAdapter(
            isSubscribed = subscription.subscribed,
            onItemClicked = {
                displayContentFragment.execute(
                    DisplayContentDetailFragment.Args(
                        it.slug,
                        it.isVod,
                        ContentType2.TV_SHOW
                    )
                )
            },
            onDpadDownEvent = { _, position ->
                binding.btnMovies.isFocusable = position in 0..4
                binding.btnTvShow.isFocusable = position in 0..4
                if (binding.rvMySubscriptionTvShows.isNearLastRow(position, 2)) {
                    viewModel.loadNextTvShowPage(subscription.slug)
                }
            },
            onDpadUpEvent = { _, position ->
                binding.btnMovies.isFocusable = position in 0..4
                binding.btnTvShow.isFocusable = position in 0..4
            }
        )
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        SubscriptionBinding.inflate(layoutInflater, container, false)

    /**
     * Runs on every view creation and reapplies the tab from the arguments. So a recreated view
     * starts on that tab again, not on the last one chosen.
     */
    override fun bindView(binding: SubscriptionBinding) {
        with(binding) {
            withNavMenu { vpLists.requestFocus() }

            viewModel.selectTab(if (isMovie) Tab.MOVIES else Tab.TV_SHOWS)
            setupRecyclerViews()
            setupClickListeners()
        }
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is started once per fragment instance, not per view, so recreating only the
        // view does not fetch the content again.
        viewModel.loadContent(subscription.slug, subscription.networkSlug)
    }

    override fun onDestroyView() {
        // The lazy adapters outlive the view. Detaching them here, before super, lets the old
        // RecyclerViews be released while binding is still reachable.
        binding.rvMySubscriptionMovies.adapter = null
        binding.rvMySubscriptionTvShows.adapter = null
        super.onDestroyView()
    }

    private fun SubscriptionBinding.setupRecyclerViews() {
        // Child 1 of the switcher is the movie list and child 0 the TV list. This is the same
        // mapping the selected-tab observer uses, set here so the first frame is right before
        // LiveData delivers.
        vpLists.displayedChild = if (isMovie) 1 else 0
        btnMovies.isSelected = isMovie
        btnTvShow.isSelected = !isMovie
        // The column counts 6 and 5 must match the top-row ranges used in the adapters' D-pad
        // callbacks.
        rvMySubscriptionMovies.layoutManager = GridLayoutManager(requireContext(), 6,RecyclerView.VERTICAL , false)
        rvMySubscriptionMovies.adapter = moviesAdapter

        rvMySubscriptionTvShows.layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
        rvMySubscriptionTvShows.adapter = tvShowsAdapter

        // The TV shows button gets the initial focus even when the movies tab is selected, once the
        // page draws (the view is not attached yet here).
        btnTvShow.requestFocusWhenVisible()
    }

    private fun SubscriptionBinding.setupClickListeners() {
        btnMovies.setOnClickListener { viewModel.selectTab(Tab.MOVIES) }
        btnTvShow.setOnClickListener { viewModel.selectTab(Tab.TV_SHOWS) }

        // Both buttons read the selected tab when the key is pressed and move focus to the first
        // item of the visible grid.
        btnTvShow.setOnDownKeyListener {
            if (viewModel.selectedTabStateLive.value == Tab.MOVIES) {
                rvMySubscriptionMovies.focusItem(0)
            } else {
                rvMySubscriptionTvShows.focusItem(0)
            }
        }

        btnMovies.setOnDownKeyListener {
            if (viewModel.selectedTabStateLive.value == Tab.MOVIES) {
                rvMySubscriptionMovies.focusItem(0)
            } else {
                rvMySubscriptionTvShows.focusItem(0)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Each emission carries both lists as a pair, and both adapters get their list every
            // time.
            movieResultsStateLive.observe(viewLifecycleOwner) { (moviesResults, tvShowsResults) ->
                moviesResults.let { moviesAdapter.submitList(it) }
                tvShowsResults.let { tvShowsAdapter.submitList(it) }
            }

            networkImageStateLive.observe(viewLifecycleOwner) { logoUrl ->
                with(binding.logoMySubscription) {
                    // The logo URL is turned into a full image address by buildImageUrl before
                    // Coil loads it into the view.
                    load(buildImageUrl(logoUrl!!))
                }
            }

            // During the main load, everything except the loader is hidden, so the user cannot
            // focus stale or empty grids.
            loadingStateLive.observe(viewLifecycleOwner) { isLoading ->
                with(binding) {
                    loader.setVisible(isLoading!!)
                    vpLists.setVisible(!isLoading)
                    containerLogo.setVisible(!isLoading)
                    btnMovies.setVisible(!isLoading)
                    btnTvShow.setVisible(!isLoading)
                    labelViewMore.setVisible(!isLoading)
                }
            }

            // Keeps the switcher child and the buttons' selected state matched to the view model's
            // tab, whether it came from a click or from bindView.
            selectedTabStateLive.observe(viewLifecycleOwner) { selectedTab ->
                when (selectedTab) {
                    Tab.MOVIES -> {
                        binding.vpLists.displayedChild = 1
                        binding.btnMovies.isSelected = true
                        binding.btnTvShow.isSelected = false
                    }
                    Tab.TV_SHOWS -> {
                        binding.vpLists.displayedChild = 0
                        binding.btnTvShow.isSelected = true
                        binding.btnMovies.isSelected = false
                    }
                }
            }

            errorStateLive.observe(viewLifecycleOwner) { hasError ->
                if (hasError!!) {
                    // On error, the dialog's OK button pops this fragment, leaving the page.
                    displayAlertDialog.execute(
                        DisplayAlertDialog.AlertDialogArgs(
                            title = getString(R.string.label_error),
                            message = getString(R.string.unexpected_error_label),
                            positiveButtonLabel = getString(R.string.label_ok),
                            positiveButtonCallback = { popFragment.execute() }
                        )
                    )
                }
            }

            // Loading more pages only toggles the loader. The grids stay visible, so paging does
            // not take focus away from the current item.
            loadingMoreLive.observe(viewLifecycleOwner) { isLoading ->
                binding.loader.setVisible(isLoading!!)
            }
        }
    }
}
