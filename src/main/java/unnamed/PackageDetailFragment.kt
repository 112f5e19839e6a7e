/*
 * Shows a package's details in a dialog built from its arguments: the package, the channel logo
 * URLs and the stored cards. bindView fills the view through bindContent, which hands off to
 * bindPackageDetails and bindPaymentInformation, then starts observing the view model and wires
 * the confirm button to viewModel.subscribe. Results come back through three LiveData streams:
 * completion closes the dialog and runs the dismiss callback, an error opens an alert whose
 * dismissal closes the dialog, and loading swaps the loader against the content. Callers build it
 * with newInstance and then chain the two setters to attach callbacks.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PackageDetailFragment : Hilt_ConfirmSubscriptionDialog<FragmentPackageDetailBinding>() {

    /**
     * Run when the user taps btnSubscribe, just before the dialog closes; while null, the tap only
     * closes the dialog.
     */
    private var onSubscribe: (() -> Unit)? = null

    /**
     * Run only after the view model reports a completed subscription, once dismiss has already
     * been called.
     */
    private var onDismiss: (() -> Unit)? = null

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    @Inject
    lateinit var imageLoader: ImageLoader

    private val channelPackage: Package by argument(Package.empty())
    private val channelsLogos: List<String> by argument(emptyList())
    val paymentInformation: List<CreditCard> by argument(emptyList())

    val viewModel: PackageDetailViewModel by viewModels()

    /**
     * Lazy so the adapter is first built in bindContent, after Hilt has injected imageLoader;
     * building it at construction would read the lateinit field too early.
     */
    private val logosAdapter by lazy { ChannelLogoAdapter(imageLoader) }

    /**
     * Both setters return this fragment so they chain onto newInstance(...); the callbacks live
     * only in these fields, not in the arguments bundle.
     */
    fun setOnSubscribeCallback(callback: (() -> Unit)?): PackageDetailFragment {
        onSubscribe = callback
        return this
    }

    fun setOnDismissCallback(callback: (() -> Unit)?): PackageDetailFragment {
        onDismiss = callback
        return this
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentPackageDetailBinding {
        return FragmentPackageDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: FragmentPackageDetailBinding) {
        with(binding) {
            bindContent(paymentInformation, channelsLogos)

            observeViewModel()

            // Starts the subscription in the view model; success, failure and loading state all
            // arrive through the observers registered just above.
            content.btnConfirmPayment.setOnClickListener {
                viewModel.subscribe()
            }
        }
    }

    fun bindContent(
        paymentInformation: List<CreditCard>,
        channelsLogos: List<String>,
    ) {
        with(requireBinding()) {
            content.rvChannelsLogos.adapter = logosAdapter
            // Only the first three logos are listed
            logosAdapter.submitList(channelsLogos.take(3))

            bindPackageDetails(channelsLogos)

            bindPaymentInformation(paymentInformation)

            // btnSubscribe takes initial focus, and its click runs onSubscribe before dismissing,
            // so the callback still runs while the dialog is showing.
            content.btnSubscribe.apply {
                requestFocus()
                setOnClickListener {
                    onSubscribe?.invoke()
                    dismiss()
                }
            }
        }
    }

    fun bindPackageDetails(channelsLogos: List<String>) {
        with(requireBinding()) {
            val imageUrl = buildImageUrl(imagePath = channelPackage.logo)
            ivPackageLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(context = ivPackageLogo.context)
                    .data(imageUrl)
                    .target(ivPackageLogo)
                    .build()
            )

            tvDescription.text = getString(
                R.string.label_description_subscription,
                channelPackage.price
            )

            with(content) {
                tvPrice.text = channelPackage.price
                tvPriceCurrency.text = getString(R.string.label_currency_value, channelPackage.price)
                tvPricePerMonth.text = getString(R.string.label_value_per_month, channelPackage.price)
                tvSummaryPricePerMonth.text = getString(R.string.label_value_per_month, channelPackage.price)
                tvPackageName.text = channelPackage.name
                // Counts the full list, not the three logos shown: with 10 URLs, three logos
                // appear and the text receives "10".
                tvChannelsIncluded.text = getString(R.string.text_channels_included, "${channelsLogos.size}")
            }
        }
    }

    fun bindPaymentInformation(paymentInformation: List<CreditCard>) {
        with(requireBinding()) {
            // Any stored card shows the payment and summary sections; with no cards only the
            // no-stored-payment section is visible.
            if (paymentInformation.isNotEmpty()) {
                with(content) {
                    parentPaymentInformation.show()
                    parentSubscriptionSummary.show()
                    parentContentWithoutStoredPayment.hide()

                    // Only the first card is used; a masked number such as "XXXX-XXXX-1234" yields
                    // "1234".
                    tvCardEnding.text = getString(
                        R.string.text_card_ending,
                        paymentInformation[0].accountNumberMasked.takeLast(4)
                    )
                }
            } else {
                with(content) {
                    parentPaymentInformation.hide()
                    parentSubscriptionSummary.hide()
                    parentContentWithoutStoredPayment.show()
                }
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Observers are tied to viewLifecycleOwner, so they stop with the view.
        subscriptionCompleted.observe(viewLifecycleOwner) {
            dismiss()
            onDismiss?.invoke()
        }

        subscriptionError.observe(viewLifecycleOwner) {
            // The alert's dismiss callback also closes this dialog, so an error ends the flow
            // without a retry from here.
            displayAlertDialog.execute(
                DisplayAlertDialog.AlertDialogArgs(
                    title = getString(R.string.label_error),
                    message = getString(R.string.unexpected_error_label),
                    positiveButtonLabel = getString(R.string.label_ok),
                    onDismissCallback = { dismiss() },
                )
            )
        }

        loading.observe(viewLifecycleOwner) { isLoading ->
            with(requireBinding()) {
                loader.setVisibilityAndAlpha(visible = isLoading)
                // The content keeps its space while loading
                parentContentScreen.setVisibilityAndAlpha(visible = !isLoading, View.INVISIBLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidthPercent(0.7f)
    }

    companion object {
        fun newInstance(
            channelPackage: Package,
            paymentInformation: List<CreditCard>,
            channelsLogos: List<String>,
        ): PackageDetailFragment {
            // Lists are copied into ArrayList because putSerializable needs a Serializable value
            // and the List interface is not one.
            return PackageDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("channelPackage", channelPackage)
                    putSerializable("channelsLogos", ArrayList(channelsLogos))
                    putSerializable("paymentInformation", ArrayList(paymentInformation))
                }
            }
        }
    }
}
