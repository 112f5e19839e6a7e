/*
 * Shows one subscription's details and lets the user open it or change its subscribed state. The
 * subscription comes from the fragment arguments, which newInstance writes. bindView fills the
 * views from it and wires clicks either to injected navigation commands or to the view model. A
 * successful subscribe or unsubscribe posts a "refresh_subscriptions" fragment result and then
 * pops this fragment. onDestroyView sets navigation visibility back to VISIBLE.
 */
package unnamed

import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionDetailsFragment :
    HiltSubscriptionDialogBase<SubscriptionMoreInfoBinding>() {

    @Inject
    internal lateinit var displayMySubscriptionsDetails: DisplaySubscriptionDetailsFragment

    @Inject internal lateinit var popFragment: PopFragment
    @Inject internal lateinit var displayHallmarkDialog: DisplayHallmarkDialog
    /**
     * Read through the provider from the arguments that newInstance stores under "subscription",
     * with Subscription() handed to the provider.
     */
    private val subscription by ArgumentDelegateProvider(Subscription())

    @Inject internal lateinit var displayMoreInfoDetailsDialog: DisplayMySubscriptionMoreInfoDetailsDialog

    private val viewModel by viewModels<SubscriptionMoreInfoViewModel>()

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        SubscriptionMoreInfoBinding.inflate(layoutInflater, container, false)

    /**
     * Every click listener reads the same subscription property, so the state captured at bind
     * time decides each branch.
     */
    override fun bindView(binding: SubscriptionMoreInfoBinding) = binding.run {
        subscribeButton.text = getString(
            if (subscription.subscribed) {
                R.string.label_unsubscribe
            } else {
                R.string.label_subscribe
            }
        )
        title.text = subscription.name
        description.text = Html.fromHtml(subscription.description, Html.FROM_HTML_MODE_LEGACY)
        topLogo.load(buildImageUrl(subscription.image))
        ivSubscribed.setVisible(subscription.subscribed)
        // This blank check has to match the one in the click listener below. A blank moreInfoUrl
        // relabels the button and opens the platform deep link. A non-blank one keeps the default
        // label and shows the details fragment.
        if (subscription.moreInfoUrl.isBlank()) {
            openButton.setText(R.string.label_open)
        }
        openButton.setOnClickListener {
            if (subscription.moreInfoUrl.isNotBlank()) {
                displayMySubscriptionsDetails.execute(
                    DisplaySubscriptionDetailsFragment.Args(subscription)
                )
            } else {
                requireContext().openDeepLink(
                    WebSourceDeepLink(
                        link = ImageUrls.platformLinkUrl(subscription.platformPath),
                        appDownloadLink = ImageUrls.platformImageUrl(subscription.platformPath)
                    )
                )

            }
        }
        openButton.requestFocus()
        subscribeButton.setOnClickListener {
            // This slug is checked before subscribed, so neither subscribe nor unsubscribe ever
            // runs for it; the user only sees the dialog.
            if (subscription.slug == "hallmark-movies-now") {
                displayHallmarkDialog.execute()
            } else if (subscription.subscribed) {
                // In onComplete, the result is set before popping, so a listener registered for
                // "refresh_subscriptions" gets the empty Bundle and can reload the list.
                viewModel.unsubscribe(
                    subscription.slug,
                    subscription.name,
                    onComplete = {
                        setFragmentResult("refresh_subscriptions", Bundle())
                        popFragment.execute()
                    }
                )
            } else {
                viewModel.subscribe(
                    subscription.slug,
                    subscription.name,
                    onComplete = {
                        setFragmentResult("refresh_subscriptions", Bundle())
                        popFragment.execute()
                    }
                )
            }
        }
        description.setOnClickListener {
            displayMoreInfoDetailsDialog.execute(
                DisplayMySubscriptionMoreInfoDetailsDialog.Args(
                    imageUrl = buildImageUrl(subscription.image),
                    descriptionText = subscription.description,
                    titleText = subscription.name
                )
            )
        }
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops once the
        // view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            loader.setVisible(it)
        }
    }

    override fun onDestroyView() {
        // The visibility is restored before super.onDestroyView runs.
        setNavVisibility(View.VISIBLE)

        super.onDestroyView()
    }

    companion object {
        fun newInstance(subscription: Subscription) =
            SubscriptionDetailsFragment().apply {
                // putSerializable requires Subscription to be Serializable, and the key must match
                // the one the argument provider reads.
                arguments = Bundle().apply { putSerializable("subscription", subscription) }
            }
    }
}
