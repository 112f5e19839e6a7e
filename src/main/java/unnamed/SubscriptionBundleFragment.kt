/*
 * Shows one subscription passed in as an argument, with its logo, title, rating and categories, a
 * button that adds it to or removes it from the user's bundle, and a two-tab pager of content
 * lists. bindView fills the header from the argument and then wires up the view model. The results
 * flow sets the button's text and activated state and asks listeners to refresh subscriptions,
 * while the events stream shows an error dialog. The button's isActivated flag is the shared
 * state: activated means not subscribed, and the click handler reads it to choose between adding
 * and removing.
 */
package unnamed

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.os.bundleOf
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionBundleFragment : Hilt_YouBundleDetailsFragment<YouBundleBinding>() {

    @Inject
    lateinit var displayYouBundleCreateAccountDialog: DisplayYouBundleCreateAccountDialog

    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    /**
     * Falls back to Subscription.DEFAULT when the "subscription" argument is absent, so the
     * screen still renders.
     */
    private val subscription by lazy { arguments?.get("subscription") as Subscription? ?: Subscription.DEFAULT }

    private val viewModel: SubscriptionBundleViewModel by viewModels()

    private var layoutResource: Int = 0

    /**
     * Reports layoutResource, which stays 0 in this class; 0 is the value of View.VISIBLE.
     */
    override val defaultVisibility: Int
        get() = layoutResource

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): YouBundleBinding {
        return YouBundleBinding.inflate(layoutInflater, container, false)
    }

    /**
     * populateSubscription must run before setupButtons can be clicked, because the click handler
     * depends on the isActivated state it sets. Later emissions from the view model overwrite that
     * state.
     */
    override fun bindView(binding: YouBundleBinding) {
        binding.populateSubscription()
        observeViewModel()
        binding.setupButtons()
        // Bundle does not override equals, so this is an identity check: any bundle except the
        // shared Bundle.EMPTY instance shows the navigation again.
        setFragmentResultListener("refresh_nav_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) {
                setNavVisibility(View.VISIBLE)
            }
        }
        withNavMenu { binding.btBundle.requestFocus() }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Called inside the with block, but it does not use the view model.
            setupViewPager()
            // The event's value is ignored, so every emission shows the same generic error dialog.
            events.observe(viewLifecycleOwner) {
                displayAlertDialog.execute(
                    DisplayAlertDialog.AlertDialogArgs(
                        title = getString(R.string.label_error),
                        message = getString(R.string.unexpected_error_label),
                        positiveButtonLabel = getString(R.string.label_ok)
                    )
                )
            }
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
            // restarts with a new view.
            viewLifecycleOwner.lifecycleScope.launch {
                results.collectLatest {
                    // Each result asks the parent to refresh subscriptions before the button
                    // changes, whether the subscription was added or removed.
                    setFragmentResult("refresh_subscriptions", Bundle())
                    if (it) {
                        binding.btBundle.text = getString(R.string.label_remove_bundle)
                    } else {
                        binding.btBundle.text = getString(R.string.label_add_to_bundle)
                    }
                    // Uses the same mapping as populateSubscription. For example, true
                    // (subscribed) sets isActivated to false, so the next click removes the
                    // subscription.
                    binding.btBundle.isActivated = it.not()
                }
            }
        }
    }

    /**
     * Only positions 0 and 1 get a label, which matches the adapter's two pages.
     */
    private fun TabLayout.Tab.configureTab(position: Int) {
        when (position) {
            0 -> setText(getString(R.string.label_tv_shows))
            1 -> setText(getString(R.string.label_movies))
        }
    }

    private fun YouBundleBinding.setupButtons() {
        btCreateAccount.setOnSafeClickListener {
            displayYouBundleCreateAccountDialog.execute(DisplayYouBundleCreateAccountDialog.Args(subscription))
        }
        btBundle.setOnSafeClickListener {
            // An inactive button means the user is subscribed. For example, subscribed = true
            // makes isActivated false, so the click calls removeFavorite.
            if (btBundle.isActivated.not()) {
                viewModel.removeFavorite(subscription.slug, subscription.name)
            } else {
                viewModel.addFavorite(subscription.slug, subscription.name)
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = BundleTabAdapter(this@SubscriptionBundleFragment, subscription.networkSlug)
        // Swiping is disabled, so pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.configureTab(position)
        }.attach()
    }

    private class BundleTabAdapter(fragment: Fragment, val slug: String) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 2

        /**
         * The tab position is passed through, so page 0 is the TV shows list and page 1 is the
         * movies list, both filtered by the network slug.
         */
        override fun createFragment(position: Int): ContentListFragment {
            return ContentListFragment.newInstance(position, slug)
        }
    }

    private fun YouBundleBinding.populateSubscription() = with(subscription) {
        logoSubscription.load(buildImageUrl(tileLogo))
        tvTitle.text = name
        ratingBar.rating = rating.toFloat()
        tvRating.text = rating.toString()
        // Hides the description when there are no categories; the text is still set, to an empty
        // string.
        if (categories.isEmpty()) tvDescriptionSubscriptions.hide()
        tvDescriptionSubscriptions.text = categories.joinToString(", ") { it.name }
        if (subscription.subscribed) {
            btBundle.text = getString(R.string.label_remove_bundle)
        } else {
            btBundle.text = getString(R.string.label_add_to_bundle)
        }
        btBundle.isActivated = subscription.subscribed.not()
        // Gives the bundle button initial focus once the page draws (the view is not attached
        // yet here). withNavMenu later restores focus to the same button.
        return@with btBundle.requestFocusWhenVisible()
    }

    companion object {

        /**
         * Stores the subscription under the same "subscription" key that the lazy subscription
         * property reads.
         */
        fun newInstance(subscription: Subscription): SubscriptionBundleFragment {
            return SubscriptionBundleFragment().apply {
                arguments = bundleOf(
                    "subscription" to subscription
                )
            }
        }
    }
}
