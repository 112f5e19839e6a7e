/*
 * Shows one subscription in a dialog and lets the user add it to a bundle, remove it, or play it,
 * depending on the addToBundle argument and the subscription slug. createInstance stores both
 * values in the fragment arguments, and the delegated properties expose them. bindView then fills
 * the layout, wires the buttons and starts collecting view model events. A click asks the view
 * model to act; the event that comes back either runs one of the caller's callbacks and dismisses,
 * or shows an alert. Clicks, error alerts and dismissal all post an empty "refresh_nav_bar"
 * fragment result.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import coil.load
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionDialog : Hilt_YouBundleServiceDialog<SubscriptionDialogBinding>() {

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    /**
     * The callbacks default to no-ops and are changed only through the setters below. They live in
     * fields, not in the arguments, so an instance the system recreates starts with no-ops again.
     */
    private var onPrimaryAction: () -> Unit = {}
    private var onBundleAction: () -> Unit = {}
    private var onSecondaryAction: () -> Unit = {}
    private var onSubscriptionSelected: (Subscription) -> Unit = {}

    /**
     * createInstance stores these under "subscription" and "addToBundle", the same names as these
     * properties.
     */
    private val subscription by ArgumentDelegateProvider(Subscription.DEFAULT)
    val addToBundle by ArgumentDelegateProvider(defaultValue = false)

    val viewModel: SubscriptionDialogViewModel by viewModels()

    override fun inflateBinding(container: ViewGroup?, savedInstance: Bundle?): SubscriptionDialogBinding {
        return SubscriptionDialogBinding.inflate(layoutInflater, container, false)
    }

    /**
     * bindSubscription gives focus to the subscribe button. observeState collects with
     * viewLifecycleOwner, so events are handled only while the view exists.
     */
    override fun bindView(binding: SubscriptionDialogBinding) {
        binding.bindSubscription()
        bindClickListeners()
        observeState()
    }

    fun SubscriptionDialogBinding.bindSubscription() {
        imSubscriptionLogo.load(buildImageUrl(subscription.tileLogo))

        subscriptionName.text = subscription.name
        // Category names are joined by a bare comma, so A and B give "A,B", and an empty list
        // gives empty text.
        categories.text = subscription.categories.joinToString(",") { it.name }
        subscriptionDescription.text = subscription.description
        qrCode.setImageBitmap(QrCodeEncoder.encode(subscription.buttonUrl))
        scanLabel.text = String.format(getString(R.string.label_scan_qr_code_you_bundle), subscription.name)
        // The text and activated state follow addToBundle. For the HomeSource slug, the block
        // below then replaces the text and removes the icon, but isActivated still follows
        // addToBundle.
        subscribeButton.text = getString(if (addToBundle) R.string.label_add_to_bundle else R.string.label_remove_bundle)
        subscribeButton.isActivated = addToBundle

        subscribeButton.requestFocus()

        if(subscription.slug == HomeSource.VALUE.slug){
            subscribeButton.text = getString(R.string.label_you_bundle_play)
            subscribeButton.setIcon(null)
        }
    }

    private fun bindClickListeners() = binding.run {
        subscribeButton.setOnClickListener { onSubscribeClick(it) }
        continueButton.setOnClickListener { onContinueClick(it) }
        cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onSubscribeClick(view: View) {
        // addToBundle is checked before the slug, so the HomeSource subscription opened with
        // addToBundle=true is added, not played. The refresh result is posted at once, before the
        // view model answers.
        if (addToBundle) {
            viewModel.addSubscription(subscription.slug, subscription.name)
        } else if(subscription.slug == HomeSource.VALUE.slug) {
            viewModel.playNetwork(subscription.slug)
        } else {
            viewModel.removeSubscription(subscription.slug, subscription.name)
        }
        setFragmentResult("refresh_nav_bar", Bundle())
    }

    /**
     * Continue bypasses the view model: it posts the refresh result, asks for dismissal and hands
     * the subscription straight to the caller.
     */
    private fun onContinueClick(view: View) {
        setFragmentResult("refresh_nav_bar", Bundle())
        dismiss()
        onSubscriptionSelected(subscription)
    }

    private fun onCancelClick(view: View) = dismiss()

    private fun observeState() {
        // On success, added runs onPrimaryAction, removed runs onBundleAction and play runs
        // onSecondaryAction, each before dismissing.
        viewModel.events.launchAndCollect(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is SubscriptionUiEvent.OnSubscriptionAdded -> {
                    onPrimaryAction()
                    dismiss()
                }
                is SubscriptionUiEvent.OnSubscriptionRemoved -> {
                    onBundleAction()
                    dismiss()
                }
                is SubscriptionUiEvent.OnPlayNetwork -> {
                    onSecondaryAction()
                    dismiss()
                }
                is SubscriptionUiEvent.Error -> {
                    // Errors leave this dialog open and show an alert whose OK posts the refresh
                    // result. Error types without a branch here are ignored.
                    when (uiEvent.type) {
                        ErrorType.PLAY -> {
                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.play_package_channel_error_title),
                                    message = getString(R.string.play_package_channel_error_label),
                                    positiveButtonLabel = getString(R.string.label_ok),
                                    positiveButtonCallback = { setFragmentResult("refresh_nav_bar", Bundle()) }
                                )
                            )
                        }
                        ErrorType.ADD_SUBSCRIPTION -> {
                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.source_subscription_error_title),
                                    message = getString(R.string.subscribe_error_label),
                                    positiveButtonLabel = getString(R.string.label_ok),
                                    positiveButtonCallback = { setFragmentResult("refresh_nav_bar", Bundle()) }
                                )
                            )
                        }
                        ErrorType.REMOVE_SUBSCRIPTION -> {
                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.remove_source_subscription_error_title),
                                    message = getString(R.string.remove_subscription_error_label),
                                    positiveButtonLabel = getString(R.string.label_ok),
                                    positiveButtonCallback = { setFragmentResult("refresh_nav_bar", Bundle()) }
                                )
                            )
                        }
                        ErrorType.GENERIC -> {
                            displayAlertDialog.execute(
                                DisplayAlertDialog.AlertDialogArgs(
                                    title = getString(R.string.label_error),
                                    message = getString(R.string.unexpected_error_label),
                                    positiveButtonLabel = getString(R.string.label_ok),
                                    positiveButtonCallback = { setFragmentResult("refresh_nav_bar", Bundle()) }
                                )
                            )
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each setter returns the dialog through apply, so setters can be chained after
     * createInstance. Passing null resets the callback to a no-op.
     */
    fun setOnPrimaryAction(callback: (() -> Unit)?) = apply {
        onPrimaryAction = callback ?: {}
    }

    fun setOnSecondaryAction(callback: (() -> Unit)?) = apply {
        onSecondaryAction = callback ?: {}
    }

    fun setOnBundleAction(callback: (() -> Unit)?) = apply {
        onBundleAction = callback ?: {}
    }

    fun setOnSubscriptionSelected(callback: ((Subscription) -> Unit)?) = apply {
        onSubscriptionSelected = callback ?: {}
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the width is set again whenever the dialog becomes visible.
        setDialogWidthPercent(0.5f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies a style only if it is set before the dialog is created, which is
        // why this call sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmallRoundedDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also covers cancel, back and dismissals made by event handlers, so every way out
        // posts the result.
        setFragmentResult("refresh_nav_bar", Bundle())
    }

    companion object {
        /**
         * Callers should build the dialog here, then set callbacks through the chained setters.
         */
        fun createInstance(addToBundle: Boolean, subscription: Subscription) = SubscriptionDialog().apply {
            arguments = bundleOf(
                "addToBundle" to addToBundle,
                "subscription" to subscription
            )
        }
    }

}
