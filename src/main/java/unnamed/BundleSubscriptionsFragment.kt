/*
 * Shows two subscription lists, the ones already in the bundle and the ones that can be added,
 * plus a row of channel categories, all fed by LiveData and an event flow from BundleViewModel.
 * Tapping a subscription records the choice in the view model and opens a service dialog; add or
 * remove callbacks clear the category selection and refresh. Fragment results on three keys either
 * show the left menu again or refresh the lists. A confirm-subscription event opens a confirm
 * dialog that can hand off to a channels package dialog, and each of the two dialogs can reopen
 * the other.
 */
package unnamed

import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionsFragment
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BundleSubscriptionsFragment : Hilt_YouBundleFragment<FragmentBundleBinding>() {

    @Inject lateinit var displayYouBundleServiceDialog: DisplayYouBundleServiceDialog
    @Inject lateinit var displayYouBundleDetailsScreen: DisplayYouBundleDetailsScreen
    @Inject lateinit var displayConfirmSubscriptionDialog: DisplayConfirmSubscriptionDialog
    @Inject lateinit var displayChannelsPackageDialog: DisplayChannelsPackageDialog
    @Inject lateinit var displayHomeFragment: DisplayHomeFragment
    @Inject lateinit var displayMySubscriptionsFragment: DisplayMySubscriptionsFragment

    companion object {
        /**
         * Builds a fragment with no arguments bundle, so nothing is read from arguments.
         */
        fun create() = BundleSubscriptionsFragment()
    }

    private var layoutResId = 0

    override val defaultVisibility: Int get() = layoutResId

    /**
     * The two adapters differ only in the addToBundle flag passed on to the service dialog.
     */
    private val bundledAdapter by lazy { createSubscriptionAdapter(addToBundle = false) }
    private val addToBundleAdapter by lazy { createSubscriptionAdapter(addToBundle = true) }

    /**
     * In onItemClicked the subscription is selected by name before the dialog opens, and selected
     * again just before the details screen opens from Browse.
     */
    private fun createSubscriptionAdapter(addToBundle: Boolean): SubscriptionAdapter =
        SubscriptionAdapter(
            onItemClicked = { item ->
                viewModel.selectSubscription(item.name)
                displayYouBundleServiceDialog.execute(
                    DisplayYouBundleServiceDialog.Args(
                        addToBundle = addToBundle,
                        subscription = item,
                        onBrowseClicked = {
                            viewModel.selectSubscription(item.name)
                            displayYouBundleDetailsScreen.execute(
                                DisplayYouBundleDetailsScreen.Args(
                                    subscription = item
                                )
                            )
                        },
                        onSubscriptionAdded = { resetAndRefresh() },
                        onSubscriptionRemoved = { resetAndRefresh() }
                    )
                )
            },
            onValuePackageClicked = { item ->
                if (item.subscribed) {
                    // The value package opens its service dialog once subscribed; before that the
                    // view model is asked to add it.
                    displayYouBundleServiceDialog.execute(
                        DisplayYouBundleServiceDialog.Args(
                            addToBundle = addToBundle,
                            subscription = item,
                            onBrowseClicked = { navigateToBundleSlug(item.slug) },
                            onSubscriptionRemoved = { navigateToBundleSlug(item.slug) },
                            onPlayNetwork = { displayHomeFragment.execute(
                                DisplayHomeFragment.Args(false)
                            ) }
                        )
                    )
                } else {
                    viewModel.onAddRequested()
                }
            }
        )

    /**
     * Reading categoryAdapter here creates it lazily even if rvCategories has not yet been given
     * it.
     */
    private fun resetAndRefresh() {
        categoryAdapter.clearSelection()
        viewModel.refresh(forceRefresh = false)
    }

    /**
     * Hands the slug to the view model first, then opens home with the default arguments.
     */
    private fun navigateToBundleSlug(slug: String) {
        viewModel.openBundle(slug)
        displayHomeFragment.execute(
            DisplayHomeFragment.Args.default
        )
    }

    /**
     * Fragment-scoped view model; the adapter and dialog lambdas read it only when they run, not
     * when they are built.
     */
    private val viewModel: BundleViewModel by viewModels()

    /**
     * Fixed list of seven categories, in this display order, submitted again each time the
     * add-to-bundle list emits.
     */
    private val categories = listOf(
        ChannelCategory.ENTERTAINMENT,
        ChannelCategory.SPORTS,
        ChannelCategory.LIVE,
        ChannelCategory.AD,
        ChannelCategory.EM,
        ChannelCategory.NR,
        ChannelCategory.SZ
    )

    /**
     * Losing focus on the category row triggers a non-forced refresh.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(
            onItemClicked = { category -> viewModel.selectCategory(category) },
            onFocusLost = { viewModel.refresh(forceRefresh = false) }
        )
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstance: Bundle?
    ) = FragmentBundleBinding.inflate(layoutInflater, container, false)

    /**
     * Adapters are attached before the observers are registered, so a list that arrives for
     * rvBundled or rvAddToBundle goes into an adapter that is already on screen.
     */
    override fun bindView(binding: FragmentBundleBinding) {
        setupAdapters()
        observeViewModel()

        // Only the shared Bundle.EMPTY instance is ignored. Bundle has no content equality, so any
        // other bundle shows the left menu again.
        setFragmentResultListener("refresh_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) setNavVisibility(View.VISIBLE)
        }

        setFragmentResultListener("refresh_nav_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) setNavVisibility(View.VISIBLE)
        }
        // Any result on this key refreshes, whatever its bundle holds.
        setFragmentResultListener("refresh_subscriptions") { _, _ ->
            viewModel.refresh(forceRefresh = false)
        }
    }

    private fun setupAdapters() = with(binding) {
        rvBundled.adapter = bundledAdapter
        rvAddToBundle.adapter = addToBundleAdapter
        // Opens My Subscriptions with no arguments.
        btMySubscriptions.setOnClickListener { displayMySubscriptionsFragment.execute() }
    }

    /**
     * The lazy adapters live as long as the fragment, so they are detached here to keep the old
     * RecyclerViews from staying reachable through them after the view is gone.
     */
    override fun onDestroyView() {
        binding.rvBundled.adapter = null
        binding.rvAddToBundle.adapter = null
        binding.rvCategories.adapter = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Both shimmer placeholders always share the same visibility.
            shimmerVisibility().observe(viewLifecycleOwner) { isVisible ->
                binding.shimmerBundled.root.setVisible(isVisible)
                binding.shimmerAddToBundle.root.setVisible(isVisible)
            }
            // An empty list hides rvBundled and shows tvEmptyBundled; a list of three hides the
            // label and shows the list.
            bundledSubscriptions().observe(viewLifecycleOwner) { subscriptions ->
                binding.rvBundled.setVisible(subscriptions.isNotEmpty())
                bundledAdapter.submitList(subscriptions)
                binding.tvEmptyBundled.setVisible(subscriptions.isEmpty())
                // Focus moves to the bundled list on every emission, including empty ones.
                binding.rvBundled.requestFocus()
            }
            addToBundleSubscriptions().observe(viewLifecycleOwner) { subscriptions ->
                binding.rvCategories.adapter = categoryAdapter
                categoryAdapter.submitList(categories)
                addToBundleAdapter.submitList(subscriptions)
                binding.tvEmptyAddToBundle.setVisible(subscriptions.isEmpty())
            }
            // This list and addToBundleSubscriptions both feed addToBundleAdapter, so whichever
            // emits last decides what is shown.
            availableSubscriptions().observe(viewLifecycleOwner) { subscriptions ->
                addToBundleAdapter.submitList(subscriptions)
                binding.tvEmptyAddToBundle.setVisible(subscriptions.isEmpty())
            }
            // Only ConfirmSubscriptionData is acted on; every other event is dropped.
            events().launchAndCollect(viewLifecycleOwner) { event ->
                when (event) {
                    is SubscriptionUiEvent.ConfirmSubscriptionData -> {
                        showConfirmSubscriptionDialog(
                            channelPackage = event.channelPackage,
                            channelsLogos = event.channelsLogos,
                            paymentItems = event.paymentInformation
                        )
                    }
                    else -> {}
                }
            }
        // Runs each time the view is bound; pressing right on the activity's left menu collapses
        // it.
        activity?.findViewById<LeftMenu?>(R.id.nav_menu)?.let { menu ->
            menu.setOnRightKeyListener { menu.collapse() }
        }
        }
    }

    /**
     * Closing this dialog reopens the confirm dialog with the same package, logos and payment
     * items, so the two dialogs can alternate any number of times.
     */
    private fun showChannelsPackageDialog(
        `package`: Package,
        channelsLogos: List<String>,
        paymentItems: List<CreditCard>
    ) {
        displayChannelsPackageDialog.execute(DisplayChannelsPackageDialog.Args(
            channelPackage = `package`,
            channelsLogo = channelsLogos,
            onDismissCallback = {
                showConfirmSubscriptionDialog(`package`, channelsLogos, paymentItems)
            }
        ))
    }

    private fun showConfirmSubscriptionDialog(
        channelPackage: Package,
        channelsLogos: List<String>,
        paymentItems: List<CreditCard>
    ) {
        // Arguments are passed by position as package, payment items, logos, which is not this
        // method's parameter order. Confirming shows a toast and then runs a non-forced refresh.
        displayConfirmSubscriptionDialog.execute(DisplayConfirmSubscriptionDialog.Args(
            channelPackage, paymentItems, channelsLogos,
            onSubscriptionConfirmed = {
                ToastUtils.show(
                    requireActivity(),
                    getString(R.string.label_confirm_subscription)
                )
                viewModel.refresh(forceRefresh = false)
            },
            onChannelsIncludedCallback = {
                showChannelsPackageDialog(channelPackage, channelsLogos, paymentItems)
            }
        ))
    }
}
