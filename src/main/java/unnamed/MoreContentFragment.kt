/*
 * Shows a grid of more movies or TV shows for the content type and link passed as arguments, with
 * genre, access-type and network-content-type filters above it. The view model loads content once
 * the activity is created. It exposes LiveData that bindView observes to fill both adapters,
 * switch the loader, containers and error text, and mark the selected filter buttons. Key events
 * from grid items drive paging through loadMore and toggle the filter buttons' focusability, so
 * focus stays in the grid while moving down and can return to the buttons from the first row. Item
 * clicks open the detail screen, and an error opens an alert whose OK pops this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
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
class MoreContentFragment : Hilt_ViewMoreContentFragment<FragmentMoreContentBinding>() {
    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    @Inject
    lateinit var popFragment: PopFragment

    private val viewModel: MoreContentViewModel by viewModels()
    /**
     * Falls back to an empty string when no link argument was set.
     */
    private val link: String by lazy { arguments?.get("link") as String? ?: "" }
    private val viewMoreLink: ViewMoreLink by lazy {
        // Falls back to ViewMoreLink.EMPTY; the value is handed to loadContent.
        arguments?.get("viewMoreLink") as ViewMoreLink? ?: ViewMoreLink.EMPTY
    }
    private val contentType: ContentType2 by lazy {
        // requireArguments throws if the fragment has no arguments; MOVIES is the fallback given
        // to BundleArgs.getEnum.
        BundleArgs.getEnum(requireArguments(), "content_type", ContentType2.MOVIES, ContentType2::class.java)
    }
    private val genresAdapter by lazy {
        // Selection only reaches the view model; the updated list comes back through the genres
        // observer.
        SelectableItemAdapter { selectedGenre ->
            viewModel.selectGenre(selectedGenre)
        }
    }

    private val viewMoreAdapter by lazy {
        ViewMoreAdapter({ item, type ->
            displayContentDetailFragment.execute(
                DisplayContentDetailFragment.Args(
                    item.slug,
                    item.isVodType(),
                    type
                )
            )

        }, { keyCode, position ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position in 0..4) {
                // Moving up within the first five items makes the filter buttons focusable again,
                // so the D-pad can leave the grid upward.
                setButtonsFocusable(true)
            }
            // This check runs for every key code, so paging follows D-pad movement near the end of
            // the grid rather than scroll position.
            if (binding.rvViewMore.isNearLastRow(position, 2)) {
                viewModel.loadMore()
            }
            // Turning the buttons' focus off keeps downward navigation inside the grid.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                setButtonsFocusable(false)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // The grid takes focus again each time the fragment resumes.
        binding.rvViewMore.requestFocus()
    }

    override fun onDestroyView() {
        // The lazy adapters live as long as the fragment, so they are detached before the view
        // goes away; bindView reattaches the same instances to a recreated view.
        binding.rvViewMore.adapter = null
        binding.genres.adapter = null
        super.onDestroyView()
    }

    override fun getInitialPosition(): Int {
        // tabIndex stays 0 unless set from outside this class.
        return tabIndex
    }

    var tabIndex: Int = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads content after the activity is created; results arrive through the observers
        // registered in bindView.
        viewModel.loadContent(contentType, viewMoreLink)
    }

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): FragmentMoreContentBinding =
        FragmentMoreContentBinding.inflate(layoutInflater, parent, false)

    override fun bindView(binding: FragmentMoreContentBinding) {
        binding.title.text =
            if (contentType == ContentType2.MOVIES)
                "More Movies"
            else "More TV Shows"
        binding.rvViewMore.adapter = viewMoreAdapter
        binding.genres.addSpacing(
            resources.getDimensionPixelSize(R.dimen.margin_8dp)
        )
        binding.apply {
            // Uses 6 columns for movies and 5 for TV shows, based on viewModel.contentType rather
            // than the argument; the network buttons reuse the same counts.
            binding.rvViewMore.layoutManager =
                GridLayoutManager(
                    requireContext(),
                    if (viewModel.contentType == ContentType2.MOVIES) 6 else 5,
                    RecyclerView.VERTICAL,
                    false
                )
            btnFree.setOnClickListener {
                viewModel.setAccessType(AccessType.FREE)
            }

            btnPremium.setOnClickListener {
                viewModel.setAccessType(AccessType.PREMIUM)
            }

            btnMovies.setOnClickListener {
                // The old items are cleared before the span count changes, so they are not laid
                // out in the new column count while new content loads.
                viewMoreAdapter.submitList(listOf())
                setSpanCount(binding, 6)
                viewModel.setNetworkContentType(NetworkContentType.MOVIES)
            }

            btnTvShows.setOnClickListener {
                viewMoreAdapter.submitList(listOf())
                setSpanCount(binding, 5)
                viewModel.setNetworkContentType(NetworkContentType.TV_SHOWS)
            }
        }

        viewModel.banner.observe(viewLifecycleOwner) { detail ->
            binding.logoSubscription.load(buildImageUrl(detail.image))
        }

        viewModel.genres.observe(viewLifecycleOwner) { genresList ->
            binding.apply {
                // The adapter is attached on the first genre emission, not in the main binding
                // setup.
                genres.adapter = genresAdapter
                genresAdapter.submitList(genresList)
                genres.setVisibilityAndAlpha(genresList.any { it.name.isNotEmpty() })
                // If the selected genre is at index 3, row 3 is selected; if none is selected,
                // indexOfFirst gives -1, which is raised to 0.
                val selectedIndex = genresList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
                genres.selectedPosition = selectedIndex
            }
        }

        viewModel.items.observe(viewLifecycleOwner) { videoItems ->
            viewMoreAdapter.setContentType(viewModel.contentType)
            viewMoreAdapter.submitList(videoItems)
            binding.title.show()
            binding.rvViewMore.requestFocus()
            binding.rvViewMore.setVisibilityAndAlpha(videoItems.isNotEmpty())
            // The message is always updated but only becomes visible when the list is empty.
            binding.error.text = getString(R.string.no_content_found, if (viewModel.contentType == ContentType2.MOVIES) "Movies" else "TV Shows")
            binding.error.setVisibilityAndAlpha(videoItems.isEmpty())
        }


        viewModel.loading.observe(viewLifecycleOwner) {
            binding.apply {
                // The loader and the main container are always shown one at a time.
                loader.setVisibilityAndAlpha(it)
                container.setVisibilityAndAlpha(!it)
            }
        }

        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            binding.apply {
                // When hasMore is true, the network container replaces the genre list and the
                // content filters.
                genres.setVisibilityAndAlpha(!hasMore)
                contentContainer.setVisibilityAndAlpha(!hasMore)
                networkContainer.setVisibilityAndAlpha(hasMore)
            }
        }

        viewModel.networkContentType.observe(viewLifecycleOwner) { type ->
            binding.btnTvShows.isSelected = type == NetworkContentType.TV_SHOWS
            binding.btnMovies.isSelected = type == NetworkContentType.MOVIES
        }

        viewModel.accessType.observe(viewLifecycleOwner) { type ->
            binding.btnFree.isSelected = type == AccessType.FREE
            binding.btnPremium.isSelected = type == AccessType.PREMIUM
        }

        viewModel.pageIndexLive.observe(viewLifecycleOwner) { pageIndex ->
            binding.rvViewMore.postDelayed({
                val layoutManager = binding.rvViewMore.layoutManager
                val view = layoutManager?.findViewByPosition(pageIndex)
                view?.requestFocus()
            }, 500)
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error) {
                displayAlertDialog.execute(
                    DisplayAlertDialog.AlertDialogArgs(
                        title = getString(R.string.label_error),
                        message = getString(R.string.unexpected_error_label),
                        positiveButtonLabel = getString(R.string.label_ok),
                        positiveButtonCallback = {
                            popFragment.execute()
                        }
                    )
                )
            }
        }
    }

    private fun setSpanCount(binding: FragmentMoreContentBinding, count: Int) {
        // A new layout manager replaces the old one, so the previous scroll position is not kept.
        binding.rvViewMore.layoutManager =
            GridLayoutManager(
                requireContext(),
                count,
                RecyclerView.VERTICAL,
                false
            )
    }

    private fun setButtonsFocusable(isFocusable: Boolean) {
        // Both flags are set on each button, so they stay consistent whether or not the device is
        // in touch mode.
        binding.btnFree.isFocusable = isFocusable
        binding.btnFree.isFocusableInTouchMode = isFocusable

        binding.btnPremium.isFocusable = isFocusable
        binding.btnPremium.isFocusableInTouchMode = isFocusable

        binding.btnTvShows.isFocusable = isFocusable
        binding.btnTvShows.isFocusableInTouchMode = isFocusable

        binding.btnMovies.isFocusable = isFocusable
        binding.btnMovies.isFocusableInTouchMode = isFocusable
    }

    companion object {
        /**
         * Stores the three arguments under the keys that the lazy properties read back.
         */
        fun create(contentType: ContentType2, link: String, viewMoreLink: ViewMoreLink): MoreContentFragment {
            return MoreContentFragment().apply {
                arguments = Bundle().apply {
                    BundleArgs.putEnum(this, "content_type", contentType)
                    putSerializable("viewMoreLink", viewMoreLink)
                    putString("link", link)
                }
            }
        }
    }
}
