/*
 * Shows the user's subscriptions in a six-column vertical grid, tracks screen opens and item
 * clicks through the view model, and opens a more-info dialog for a clicked subscription. bindView
 * attaches the grid first and then observes loading state and the subscription list. A fragment
 * result under "refresh_subscriptions" reloads the list when its bundle is non-empty and answers
 * with an empty "my_subscriptions_refresh" result either way.
 */
package unnamed

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MySubscriptionsFragment : Hilt_MySubscriptionsFragment<MySubscriptionsBinding>() {

    override val defaultVisibility = 0
    override val defaultSlug: String = ContentType.SUBSCRIPTIONS.screenName

    @Inject lateinit var displayMoreInfoDialog: DisplayMySubscriptionMoreInfoDialog

    private val viewModel: SubscriptionsViewModel by viewModels()

    /**
     * Lazy at fragment level, so one adapter is reused across view recreations; a click tracks the
     * subscription name before showing the dialog.
     */
    private val adapter by lazy {
        MySubscriptionsAdapter { subscription ->
            viewModel.trackEvent(subscription.name)
            displayMoreInfoDialog.execute(DisplayMySubscriptionMoreInfoDialog.Args(subscription))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenOpened()
    }

    override fun onDestroyView() {
        // Detached before super so the adapter, which outlives the view, keeps no reference to the
        // destroyed RecyclerView.
        binding.rvMySubscription.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty result means the subscriptions changed and must be reloaded
        setFragmentResultListener("refresh_subscriptions") { _, result ->
            if (result != Bundle.EMPTY) {
                viewModel.loadSubscriptions()
            }
            // This acknowledgement is sent whether or not a reload was started.
            setFragmentResult("my_subscriptions_refresh", Bundle.EMPTY)
        }
    }

    private fun setupGrid() {
        // No span size lookup is set here, so each item takes one span and six items fill a row.
        binding.rvMySubscription.layoutManager = GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false)
        binding.rvMySubscription.adapter = adapter
    }

    private fun observeViewModel() {

        // On every loading change, focus moves to the first visible item after 500 ms, giving
        // newly shown items time to lay out.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding.loader.setVisibleAnimated(isLoading)

            binding.root.postDelayed({
                binding.rvMySubscription.requestFocusOnFirstVisibleChild()
            }, 500L)
        }

        viewModel.subscriptions.observe(viewLifecycleOwner) { response ->
            adapter.submitList(response)
        }

        // Posted so that focus is requested only after the view has been laid out.
        binding.root.post {
            binding.rvMySubscription.requestFocus()
            binding.rvMySubscription.requestFocusOnFirstVisibleChild()
        }
    }
    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) = MySubscriptionsBinding.inflate(layoutInflater, container, false)

    /**
     * The grid is set up before observing, so submitted lists always reach an attached adapter.
     */
    override fun bindView(binding: MySubscriptionsBinding) {
        setupGrid()
        observeViewModel()
    }

    companion object


}
