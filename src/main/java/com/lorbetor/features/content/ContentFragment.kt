package com.lorbetor.features.content

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ContentFragmentBinding
import unnamed.ContentType2
import unnamed.ContentViewModel
import unnamed.EpgProgram
import unnamed.HiltContentFragmentBase
import unnamed.MenuOption
import unnamed.SliderContent
import unnamed.Subscription
import unnamed.ViewMoreLink
import unnamed.focusItem
import unnamed.getArgument
import unnamed.lastVisibleItemPosition
import unnamed.putArgument
import unnamed.setOnDownKeyListener
import unnamed.setOnRightKeyListener
import unnamed.setVisibleAnimated
import unnamed.shouldShowInfoIcon

/**
 * Hosts a vertical grid of content rows under an image slider for one content type, and routes
 * each user action to an injected navigation command. The ViewModel publishes the rows, the slider
 * and the loading flags. The adapter's callbacks, created once per fragment, tie the grid back to
 * the slider and the info icon.
 */
@AndroidEntryPoint
class ContentFragment : HiltContentFragmentBase<ContentFragmentBinding>() {

    /**
     * newInstance stores the type under "content_type", the same key and class that contentType
     * reads back later.
     */
    companion object {
        fun newInstance(contentType: ContentType2) = ContentFragment().apply {
            arguments = Bundle().apply {
                putArgument("content_type", contentType)
            }
        }
    }

    /**
     * Each injected command is triggered only through execute, from an adapter callback, a slider
     * callback or the info icon.
     */
    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayViewMoreContentFragment: DisplayViewMoreContentFragment

    @Inject
    lateinit var displayInfoPlayerFragment: DisplayContentInfoPlayerFragment

    @Inject
    lateinit var displayYouBundleFragment: DisplayYouBundleFragment

    @Inject
    lateinit var displayYouBundleDetailsScreen: DisplayYouBundleDetailsScreen

    @Inject
    lateinit var displayYouBundleServiceDialog: DisplayYouBundleServiceDialog

    @Inject
    lateinit var displaySubscriptionsViewMoreFragment: DisplayMySubscriptionDetailsViewAllFragment

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    private var selectedNavIndex: Int = 0

    /**
     * The lookup is deferred until first use, so the arguments are read after newInstance has set
     * them; a fragment without the argument falls back to MOVIES.
     */
    private val contentType: ContentType2 by lazy {
        requireArguments().getArgument("content_type", ContentType2.MOVIES, ContentType2::class.java)
    }

    private val viewModel: ContentViewModel by viewModels()

    private var firstItemSlug: String = ""

    /**
     * Any type other than MOVIES, including TV_SHOW, maps to the TV demand slug here.
     */
    private val demandSlug: String by lazy {
        if (contentType == ContentType2.MOVIES)
            MenuOption.FEATURED_MOVIES_DEMAND.slug
        else MenuOption.FEATURED_TV_DEMAND.slug
    }

    /**
     * Callbacks are passed in order: item click, "view more" click, subscription click, bundle
     * entry, key handling, then the content type. The type is read when the adapter is first built
     * in bindView, after onCreate has already passed it to the ViewModel.
     */
    private val adapter: ContentAdapter by lazy {
        ContentAdapter(
            { item ->
                displayContentDetailFragment.execute(
                    DisplayContentDetailFragment.Args(
                        slug = item.slug,
                        isVod = item.isVodType(),
                        contentType = viewModel.getContentType()
                    )
                )
            },
            { link, carouselItem ->
                val channel = viewModel.findChannel(carouselItem.slug)
                // The link is paired with the slug of the channel found for the carousel item;
                // isNetworkLink decides which of the two screens below opens.
                val viewMoreLink = ViewMoreLink(link, channel.slug)
                if (viewMoreLink.isNetworkLink()) {
                    // A missing network slug becomes an empty string instead of null.
                    displaySubscriptionsViewMoreFragment.execute(
                        DisplayMySubscriptionDetailsViewAllFragment.Args(
                            subscription = Subscription(networkSlug = viewMoreLink.network ?: ""),
                            isMovie = contentType == ContentType2.MOVIES
                        )
                    )
                } else {
                    displayViewMoreContentFragment.execute(
                        DisplayViewMoreContentFragment.Args(
                            contentType = viewModel.getContentType(),
                            link = link,
                            viewMoreLink = viewMoreLink
                        )
                    )
                }
            },
            { item ->
                val channel = viewModel.findChannelBySlug(item.slug)
                // The dialog opens in remove mode (addToBundle = false), and both adding and
                // removing a subscription reload the content through refresh.
                displayYouBundleServiceDialog.execute(
                    DisplayYouBundleServiceDialog.Args(
                        addToBundle = false,
                        subscription = channel,
                        onSubscriptionAdded = {
                            viewModel.refresh()
                        },
                        onSubscriptionRemoved = {
                            viewModel.refresh()
                        },
                        onPlayNetwork = {
                            displayHomeFragment.execute(DisplayHomeFragment.Args(false))
                        },
                        onBrowseClicked = {
                            displayYouBundleDetailsScreen.execute(DisplayYouBundleDetailsScreen.Args(it))
                        }
                    )
                )
            },
            {
                displayYouBundleFragment.execute()
            },
            { keyCode, position ->
                var view: View? = null
                // Pressing UP on the first row moves focus out of the grid: the slider becomes
                // focusable again, and the info icon takes focus only when it is visible.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
                    binding.imageSlider.run {
                        isFocusable = true
                        resetFocus()
                    }
                    view = binding.ivInfoIconMovies.takeIf { it.isVisible }

                    if (view != null){
                        view.isFocusable = true
                        view.isFocusableInTouchMode = true
                        view.requestFocus();
                    }

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Pressing DOWN takes focusability from the slider and the visible info icon
                    // so that focus stays in the grid; any other key also takes focusability from
                    // the slider.
                    if (binding.imageSlider.isFocused) {
                        binding.imageSlider.resetFocus()
                    }
                    view = binding.ivInfoIconMovies.takeIf { it.isVisible }
                    view?.run {
                        isFocusable = false
                        isFocusableInTouchMode = false
                    }
                    binding.imageSlider.isFocusable = false
                }else{
                    binding.imageSlider.isFocusable = false
                }
            }, viewModel.getContentType()
        )
    }

    override fun onResume() {
        super.onResume()
        // The check here is the reverse of demandSlug's. For example, a MOVIES fragment opens the
        // movies slug in both places, but any type other than TV_SHOW opens the movies slug here.
        openSettings(if (contentType == ContentType2.TV_SHOW) MenuOption.FEATURED_TV_DEMAND.slug else MenuOption.FEATURED_MOVIES_DEMAND.slug)
        viewModel.trackScreenOpened()
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the fragment-scoped adapter from referring to the grid after
        // the view is destroyed, since a new view gets the same adapter in bindView.
        binding.contentGrid.adapter = null
        super.onDestroyView()
    }

    override val defaultSlug: String
        get() = demandSlug

    /**
     * No code in this class assigns selectedNavIndex after it is declared, so this returns 0,
     * which is the value of View.VISIBLE.
     */
    override val defaultVisibility: Int
        get() = selectedNavIndex

    /**
     * Opens the player with the how-to video for movies when the type is MOVIES, and with the TV
     * shows video otherwise.
     */
    private fun onInfoIconClick(view: View) {
        displayInfoPlayerFragment.execute(
            DisplayContentInfoPlayerFragment.Args(
                if (contentType == ContentType2.MOVIES)
                    "https://media.example/static/videos/Movies_HowTo_Vid_v1.mp4"
                else "https://media.example/static/videos/TV_Shows_HowTo_Vid_v1.mp4"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the lazy adapter is built, because the adapter and its click
        // handlers ask the ViewModel for this type.
        viewModel.setContentType(contentType)
        // Results are delivered only while the fragment is started, so the binding exists here.
        // The nav bar is shown unless the result bundle is Bundle.EMPTY, and the slider always
        // takes focus back.
        setFragmentResultListener("refresh_nav_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) {
                this.setNavVisibility(View.VISIBLE)
            }
            binding.imageSlider.run {
                isFocusable = true
                requestFocus()
            }
        }

        // Both subscription screens report changes with a result, and each result reloads the
        // content.
        setFragmentResultListener("my_subscription_details_refresh") { _, _ ->
            viewModel.refresh()
        }

        setFragmentResultListener("my_subscriptions_refresh") { _, _ ->
            viewModel.refresh()
        }
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ContentFragmentBinding =
        ContentFragmentBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: ContentFragmentBinding) {
        binding.contentGrid.run {
            adapter = this@ContentFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls are checked, so scrolling up never requests a page.
                    if (dy > 0) {
                        val view = recyclerView as VerticalGridView
                        val visibleItemsCount = view.lastVisibleItemPosition()
                        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                        // Load the next page once the list is scrolled close to its end
                        if (totalItemCount <= visibleItemsCount + 3) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            })
        }

        // DOWN on the info icon sends focus to the nearest focusable view on its left, if there is
        // one.
        binding.ivInfoIconMovies.setOnDownKeyListener {
            binding.ivInfoIconMovies.focusSearch(View.FOCUS_LEFT)?.requestFocus()
        }
        binding.ivInfoIconMovies.setOnClickListener(this::onInfoIconClick)

        // The left menu belongs to the activity. Pressing RIGHT in it collapses the menu and
        // returns focus to the grid.
        val leftMenu = activity?.findViewById<LeftMenu>(R.id.nav_menu)
        leftMenu?.setOnRightKeyListener {
            leftMenu.collapse()
            binding.contentGrid.requestFocus()
        }

        viewModel.contentStateData.observe(
            viewLifecycleOwner,
            Observer { contentState ->
                firstItemSlug = contentState.rows.first().slug
                // Focus is requested 500 ms later on the slider, but only while the fragment is
                // still attached when the state arrives.
                if (isAdded) {
                    binding.imageSlider.postDelayed(
                        { binding.imageSlider.requestFocus() },
                        500
                    )
                }
                // The slider is applied before the rows, and the info icon's visibility follows
                // the same slider data.
                applySlider(contentState.slider)
                adapter.submitRows(contentState.rows)
                binding.ivInfoIconMovies.setVisibleAnimated(shouldShowInfoIcon(contentState.slider))
                // This is queued with the same 500 ms delay as the slider request above, but
                // posted after it, so the grid's first item is also asked to take focus.
                binding.contentGrid.postDelayed({
                    binding.contentGrid.focusItem(0)
                }, 500)
            }
        )

        // Both the loading flag and the refreshing flag drive the same indicator, so whichever
        // emits last sets its visibility.
        viewModel.loadingFlagData.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.loading.setVisibleAnimated(isLoading)
            }
        )

        viewModel.refreshingFlagData.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.loading.setVisibleAnimated(isLoading)
            }
        )
    }

    private fun applySlider(slider: SliderContent?) {
        // The slider's visibility is updated on every state: it is hidden when the slider is null
        // or has no items.
        binding.imageSlider.setVisibleAnimated(!slider?.items.isNullOrEmpty())
        // Each item is mapped to a slider item with its own click handlers, which capture the
        // source item.
        slider?.items?.map {
            ImageContentSlider.SliderItem(
                it.name,
                it.title,
                it.sliderItemType,
                it.description,
                it.image,
                it.logo,
                it.buttonText,
                it.slug,
                it.url,
                it.metadata,
                onContentClick = { slug, isVod ->
                    displayContentDetailFragment.execute(
                        DisplayContentDetailFragment.Args(
                            slug = slug, isVod = isVod, contentType = viewModel.getContentType()
                        )
                    )
                },
                onChannelClick = { channel ->
                    val program = EpgProgram(desc = it.description, title = it.title, isFromSlider = true)
                    viewModel.playProgram(channel, program).invokeOnCompletion {
                        displayHomeFragment.execute(DisplayHomeFragment.Args(false))
                    }
                },
                onDownPressed = { }

            )
        }?.let { sliderItems ->
            if (binding.imageSlider.items.isEmpty()) {
                // Items are assigned only while the slider is empty, so later states keep the
                // slides from the first state that had any.
                binding.imageSlider.items = sliderItems
            }
        }
    }
}
