/*
 * Runs a search screen where picks from a side menu and typed queries both go to
 * SearchViewModel.search. The view model's LiveData then drives the loader, the query label, the
 * side menu items and a tab layout paired with a pager of result fragments. onCreate starts a
 * trending search once and listens for a result from a channel detail screen. bindView loads data,
 * wires the text field and registers observers tied to the view lifecycle. Back presses and
 * leaving the error dialog both go to the home screen.
 */
package unnamed

import androidx.fragment.app.setFragmentResultListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : HiltSearchFragmentBase<SearchBinding>() {

    override val defaultSlug: String = "search"

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Built lazily once per fragment instance, so it outlives each view; onDestroyView detaches it
     * and observeViewModel attaches it again.
     */
    private val sideMenuAdapter by lazy {
        SideMenuAdapter(
            onItemClick = { slug ->
                viewModel.search(slug.type().slug(), SearchViewModel.SearchSource.SIDE_MENU)
            },
            onLeftSelected = {
                if (binding.tabLayout.isVisible) {
                    // The tab layout is shown only for typed queries, so after a side-menu search,
                    // left focus goes straight to the pager.
                    binding.tabLayout.requestFocus()
                } else {
                    binding.viewPager.requestFocus()
                }
            }
        )
    }

    /**
     * Uses childFragmentManager so the result pages belong to this fragment.
     */
    private val pagerAdapter by lazy { FragmentTabsAdapter(childFragmentManager) }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SearchBinding =
        SearchBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again
        // when the view is recreated.
        registerBackHandler()
    }

    override fun bindView(binding: SearchBinding) {
        withNavMenu { binding.rvPopularSearches.requestFocus() }
        // Observers are registered after load; LiveData still hands each observer its latest value
        // when it registers.
        viewModel.load()
        setupSearchInput(binding)
        observeViewModel()
    }

    override fun onDestroyView() {
        // Drops the list's reference to the fragment-scoped adapter so the destroyed view is not
        // held through it.
        binding.rvPopularSearches.adapter = null
        super.onDestroyView()
    }

    private fun registerBackHandler() {
        // The callback is enabled from the start, so back always opens home instead of popping
        // this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                displayHomeFragment.execute(DisplayHomeFragment.Args.default)
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun observeViewModel() = with(binding) {
        rvPopularSearches.adapter = sideMenuAdapter
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            loader.setVisibleAnimated(loading)
        }

        viewModel.selectionLiveData.observe(viewLifecycleOwner) { source ->
            val isSearch = source == SearchViewModel.SearchSource.QUERY
            // Tabs animate in only for QUERY searches; side-menu searches, including the first
            // trending one, hide them.
            tabLayout.setVisibleAnimated(isSearch)
        }

        viewModel.queryLiveData.observe(viewLifecycleOwner) { query ->
            queryText.text = getString(R.string.quoted_text, query)
        }

        viewModel.sideMenuItems.observe(viewLifecycleOwner) { items ->
            sideMenuAdapter.setItems(items)
        }

        viewModel.resultsLiveData.observe(viewLifecycleOwner) { searchState ->
            popularSearches.show()
            rvPopularSearches.show()
            this@SearchFragment.hideSoftKeyboardFromFragment()

            // Clears tabs from the previous result so each emission starts from an empty tab
            // layout.
            tabLayout.removeAllTabs()

            val tabs = searchState.tabs.toList()
            tabs.forEach { _ ->
                val tabView = LayoutInflater.from(tabLayout.context)
                    .inflate(R.layout.search_tab_item, null) as TextView

                val tab = tabLayout.newTab().setCustomView(tabView)
                tabLayout.addTab(tab)
            }

            // The two lists are index-aligned: titles[i] labels fragments[i].
            val (fragments, titles) = buildSearchTabs(searchState)
            pagerAdapter.updateItems(fragments, titles)
            // Setting the adapter again after updateItems makes the pager read the new pages.
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            viewPager.requestFocus()
            // Runs after setupWithViewPager, so the first tab view exists when the left-key
            // listener is attached.
            focusFirstItem()

            etSearchText.show()
        }

        viewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            if (hasError) {
                // Only true values show the dialog. Retry shows the navigation and refreshes,
                // while cancel and dismiss both go home.
                displayAlertDialog.execute(
                    DisplayAlertDialog.AlertDialogArgs(
                        title = getString(R.string.label_error),
                        message = getString(R.string.unexpected_error_label),
                        positiveButtonLabel = getString(R.string.label_try_again),
                        positiveButtonCallback = {
                            setNavVisibility(View.VISIBLE)
                            viewModel.refresh()
                        },
                        negativeButtonLabel = getString(R.string.cancel),
                        negativeButtonCallback = {
                            displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                        },
                        onDismissCallback = {
                            displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                        }
                    )
                )
            }
        }
    }

    private fun setupSearchInput(binding: SearchBinding) = with(binding) {
        // The soft keyboard follows focus: it shows when the field gains focus and hides when it
        // loses focus.
        etSearchText.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(etSearchText, view, hasFocus)
        }

        // A submitted query searches with QUERY as the source, which is what makes the tab layout
        // visible.
        etSearchText.bindSubmitAndPrevious(submitBlock = { query ->
            viewModel.search(query, SearchViewModel.SearchSource.QUERY)
        }, previousBlock = {
            etSearchText.clearFocus()
        })
    }

    private fun buildSearchTabs(
        searchState: SearchViewModel.SearchResults
    ): Pair<List<Fragment>, List<String>> {
        // Factories are lambdas, so a page fragment is created only for a category that has items;
        // each list is copied into an ArrayList for newInstance.
        val tabs = listOf(
            SearchCategory.CHANNELS to { SearchChannelsFragment.newInstance(ArrayList(searchState.channels)) },
            SearchCategory.MOVIES to { MoviesFragment.newInstance(ArrayList(searchState.movies)) },
            SearchCategory.SHOWS to { TvShowsFragment.newInstance(ArrayList(searchState.shows)) },
            SearchCategory.ACTORS to { ActorsFragment.newInstance(ArrayList(searchState.actors)) }
        )

        // Example: if only channels and shows have items, this gives two fragments with the
        // CHANNELS and SHOWS tab names. A category missing from tabs gets an empty title. If no
        // category has items, the result is two empty lists.
        return tabs.mapNotNull { (category, fragmentFactory) ->
            if (searchState.selectItems(category).isNotEmpty()) {
                val title = searchState.tabs[category]?.name.orEmpty()
                fragmentFactory() to title
            } else {
                null
            }
        }.unzip()
    }

    private fun focusFirstItem() {
        // Treats the tab layout's first child as the container of tab views, and returns early
        // when it is not a ViewGroup.
        val tabStrip = binding.tabLayout.getChildAt(0) as? ViewGroup ?: return

        // Null when there are no tabs; otherwise, pressing left on the first tab moves focus back
        // to the side menu.
        tabStrip.getChildAt(0)?.apply {
            setOnLeftKeyListener {
                binding.rvPopularSearches.requestFocus()
            }
        }
    }

    private fun onSearchFocusChanged(editText: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            editText.showSoftKeyboard()
        } else {
            editText.hideSoftKeyboardFromView()
        }
    }

    companion object {
        fun newInstance() = SearchFragment()
    }

    override val defaultVisibility: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the trending search runs once per fragment instance and not again
        // each time the view is recreated.
        viewModel.search(SideMenuSlug.TOP_TRENDING.slug(), SearchViewModel.SearchSource.SIDE_MENU)
        // Both flags are checked on their own, so one result can open home with the EPG and also
        // trigger a refresh.
        setFragmentResultListener("search_channel_detail_result") { _, bundle ->
            val isFromAdultContentPlayer = bundle.getBoolean("navigate_to_epg")

            if (isFromAdultContentPlayer) {
                displayHomeFragment.execute(DisplayHomeFragment.Args(shouldOpenEpg = true))
            }

            if (bundle.getBoolean("com.lorbetor.features.search.refresh")) {
                viewModel.refresh()
            }
        }
    }
}
