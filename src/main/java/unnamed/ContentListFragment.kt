/*
 * Shows one pager tab's content grid for a slug, as TV shows or movies depending on the arguments
 * from newInstance. bindView reads those arguments and asks the view model to reload. It then
 * wires the grid and the observers: the refreshing state drives a shimmer, and the episode list
 * feeds the adapter. Scrolling to the end requests another page, and a click opens the detail
 * screen with the matching content type.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContentListFragment : Hilt_YouBundleItemContentFragment<ContentListBinding>() {

    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    private val viewModel: EpisodesViewModel by viewModels<EpisodesViewModel>()
    private var tvShows = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page of the tabs' pager, added without a container: it shows in the pager, not in a dialog of its own.
        showsDialog = false
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ContentListBinding {
        return ContentListBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Built on first use in setupRecyclerView, so bindView must set tvShows before that; the click
     * handler reads the "tv-shows" argument again rather than the field.
     */
    private val adapter by lazy {
        ContentListAdapter(!tvShows, true) {
            displayContentDetailFragment.execute(
                DisplayContentDetailFragment.Args(
                    slug = it.slug,
                    isVod = it.isVod,
                    contentType = if (arguments?.getBoolean(
                            "tv-shows",
                        ) == true
                    ) ContentType2.TV_SHOW else ContentType2.MOVIES
                )
            )
        }
    }

    override fun bindView(binding: ContentListBinding) {
        tvShows = arguments?.getBoolean("tv-shows") ?: false
        // The "slug" argument must be present as a String, as newInstance sets it; a missing one
        // makes this cast throw.
        viewModel.reload(arguments?.getString("slug") as String, tvShows)
        setupRecyclerView()
        observeData()
        // If the left menu is present, a right key press collapses it and moves focus into the
        // grid.
        activity?.findViewById<LeftMenu>(R.id.nav_menu)
            ?.let { menu ->
                menu.setOnRightKeyListener {
                    menu.collapse()
                    binding.rvContent.requestFocusOnFirstVisibleChild()
                }
            }
    }

    private fun observeData() = viewModel.apply {
        refreshingLiveData.observe(viewLifecycleOwner) {
            if (tvShows) {
                binding.tvShowsShimmer.root.setVisibleAnimated(it)
                binding.tvShowsShimmer.root.startShimmer()
            } else {
                binding.moviesShimmer.root.setVisibleAnimated(it)
                binding.moviesShimmer.root.startShimmer()
            }
        }
        episodesLiveData.observe(viewLifecycleOwner) {
            // An empty list only shows the no-content text; the adapter keeps the items it last
            // held.
            if (it.isEmpty())
                binding.tvNoContent.show()
            else {
                binding.tvNoContent.hide()
                adapter.submitList(it)
            }
        }
    }

    private fun setupRecyclerView() = with(binding) {
        rvContent.adapter = adapter
        // The layout must give rvContent a GridLayoutManager, or this cast throws; TV shows get 4
        // columns, movies 6.
        val layoutManager = (rvContent.layoutManager as GridLayoutManager).apply {
            spanCount = if (tvShows) 4 else 6
        }
        // This span count must match the layout manager's so the spacing lines up with the
        // columns.
        rvContent.addGridSpacing(
            spanCount = if (tvShows) 4 else 6,
            space = if (tvShows) 16 else 12
        )
        // Request the next page once the end of the grid is reached and nothing is loading
        rvContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // For example, with first visible 20, 12 on screen and 32 in total, 32 >= 32, so a
            // page loads; a null loading value also blocks the request.
            if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount && viewModel.loadingMoreLiveData.value == false)
                viewModel.loadMore()
        }
    }

    override fun getSpanCount() = 0

    companion object {
        /**
         * Pager position 0 makes a TV show page; every other position makes a movie page.
         */
        fun newInstance(position: Int, slug: String): ContentListFragment {
            return ContentListFragment().apply {
                arguments = bundleOf(
                    "slug" to slug,
                    "tv-shows" to (position == 0)
                )
            }
        }
    }
}
