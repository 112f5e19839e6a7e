/*
 * Shows the detail screen for one subscription: a background image, a logo, a title and
 * description, and horizontal lists of its movies and TV shows. newInstance stores the
 * subscription in the arguments, and onCreate asks the view model to load its lists. bindView then
 * sets up the adapters, the click handlers and the LiveData observers. The observers fill the
 * lists, toggle the loader, relabel the subscribe button and reveal the detail views. Tapping the
 * button applies the selection, and the view model's callback then posts a fragment result so a
 * listener can refresh.
 */
package unnamed

import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import coil.load
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionDetailFragment : Hilt_MySubscriptionDetailsFragment<SubscriptionDetailsBinding>() {

    /**
     * Hilt fills these lateinit navigation commands when the fragment attaches, so they are set
     * before any view or click code uses them.
     */
    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayViewAllFragment: DisplayMySubscriptionDetailsViewAllFragment

    @Inject
    lateinit var displayInfoDialog: DisplayDescriptionInfoDialog

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    /**
     * Read once, on first use. When the "subscription" argument is absent, it falls back to
     * Subscription.DEFAULT, and that value hides the detail views later on.
     */
    private val subscription by lazy { arguments?.get("subscription") as Subscription? ?: Subscription.DEFAULT }

    private val viewModel: SubscriptionViewModel by viewModels()

    // The left menu stays shown beside the catalogue.
    override val defaultVisibility = 0

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SubscriptionDetailsBinding {
        return SubscriptionDetailsBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Built on first use in bindBackgroundAndLists. It is a fragment field, so it outlives each
     * view. A tapped movie opens content detail typed as MOVIES, and the trailing lambda opens the
     * view-all screen with true, where the TV-show adapter passes false.
     */
    private val moviesAdapter by lazy {
        MovieListAdapter(subscription.subscribed, { movie ->
            displayContentDetailFragment.execute(DisplayContentDetailFragment.Args(movie.slug, movie.isVod, ContentType2.MOVIES))
        }) {
                displayViewAllFragment.execute(
                    DisplayMySubscriptionDetailsViewAllFragment.Args(
                        subscription = subscription,
                        true
                    )
                )
            }
    }

    /**
     * Like moviesAdapter, but a tapped item is typed as TV_SHOW and the view-all screen gets
     * false.
     */
    private val tvShowsAdapter by lazy {
        TvShowListAdapter(subscription.subscribed, { tvShow ->
            displayContentDetailFragment.execute(DisplayContentDetailFragment.Args(tvShow.slug, tvShow.isVod, ContentType2.TV_SHOW))
        }) {
            displayViewAllFragment.execute(
                DisplayMySubscriptionDetailsViewAllFragment.Args(
                    subscription = subscription,
                    false
                )
            )
        }
    }

    /**
     * Adapters are attached before the observers are registered, so the first items emission
     * submits to adapters that already sit in their RecyclerViews.
     */
    override fun bindView(binding: SubscriptionDetailsBinding) {
        withNavMenu {
            binding.labelAddSubscription.requestFocus()
        }
        bindBackgroundAndLists(binding)
        bindClickListeners(binding)
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in bindView runs it once per fragment instance. Recreating only
        // the view, as when returning from the back stack, does not reload.
        viewModel.loadSubscriptionLists(subscription.slug, subscription)
    }

    private fun bindBackgroundAndLists(binding: SubscriptionDetailsBinding) = with(binding) {
        val url = buildImageUrl(subscription.platformPath)

        ivBackground.load(url) {
        }

        rvTvShows.addSpacing(12)
        rvMovies.addSpacing(12)
        rvMovies.adapter = moviesAdapter
        rvTvShows.adapter = tvShowsAdapter
    }

    /**
     * The adapters outlive the view, so they are detached before super.onDestroyView. Otherwise
     * the destroyed RecyclerViews would stay referenced through them.
     */
    override fun onDestroyView() {
        binding.rvMovies.adapter = null
        binding.rvTvShows.adapter = null
        super.onDestroyView()
    }

    private fun bindClickListeners(binding: SubscriptionDetailsBinding) = with(binding) {
        tvDescriptionSubscriptions.setOnClickListener { onInfoClick(it) }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loaderSubscriptions.setVisible(loading!!)
        }

        binding.labelAddSubscription.setOnClickListener {onSubscribeClick(it)}

        // The lists and their titles stay hidden until the first emission, then both are shown,
        // even if a list is empty.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            val (movies, tvShows) = items
            moviesAdapter.submitList(movies)
            tvShowsAdapter.submitList(tvShows)
            with(binding) {
                rvMovies.show()
                rvTvShows.show()
                moviesTitle.show()
                tvShowTitle.show()
            }
        }

        // Each emission of done, whatever its value, shows the same error alert.
        viewModel.done.observe(viewLifecycleOwner) {
            displayAlertDialog.execute(
                DisplayAlertDialog.AlertDialogArgs(
                    getString(R.string.unexpected_error_label),
                    getString(R.string.label_no_links_availables),
                    positiveButtonLabel = getString(R.string.label_ok)
                )
            )
        }

        viewModel.selected.observe(viewLifecycleOwner) { selected ->
            with(binding) {
                // The button label follows the selected subscription's subscribed flag.
                labelAddSubscription.text = if(selected.subscribed) getString(R.string.label_unsubscribe) else getString(R.string.label_subscribe)

                logoSubscription.load(buildImageUrl(selected.image))
                tvTitleSubscriptions.text = selected.name
                tvDescriptionSubscriptions.text = selected.description
                // Detail views show only once the selected subscription differs from
                // Subscription.DEFAULT.
                setSubscriptionViewsVisible(selected != Subscription.DEFAULT)
                // Focus goes back to the button after each update.
                labelAddSubscription.requestFocus()
            }
        }
    }

    private fun onSubscribeClick(view: View) {
        // The refresh result is posted only when the view model invokes this callback, not on
        // every click.
        viewModel.applySelectedSubscription {
            setFragmentResult("my_subscription_details_refresh", Bundle.EMPTY)
        }
    }

    private fun onInfoClick(view: View) {
        // Uses the argument subscription, not the view model's selected one, so the dialog shows
        // the text the screen opened with.
        displayInfoDialog.execute(DisplayDescriptionInfoDialog.Args(subscription.image, subscription.description, subscription.name))
    }

    /**
     * Shows or hides these seven detail views together.
     */
    private fun setSubscriptionViewsVisible(visible: Boolean) = with(binding) {
        ivSubscribed.setVisible(visible)
        tvTitleSubscriptions.setVisible(visible)
        tvDescriptionSubscriptions.setVisible(visible)
        logoSubscription.setVisible(visible)
        nestedView.setVisible(visible)
        container.setVisible(visible)
        labelAddSubscription.setVisible(visible)
    }

    companion object {

        /**
         * Stores the subscription as a Serializable under the key that the lazy subscription
         * property reads. A fragment created without this method falls back to
         * Subscription.DEFAULT.
         */
        fun newInstance(subscription: Subscription): SubscriptionDetailFragment {
            val fragment = SubscriptionDetailFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("subscription", subscription)
            }
            return fragment
        }
    }
}
