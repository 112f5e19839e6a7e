/*
 * Shows a dialog with a subscription's logo, name and a QR code for its button URL, taken from a
 * Subscription in the fragment arguments. newInstance stores the subscription under the key
 * "subscription", which matches the property name, and Subscription.DEFAULT is the fallback.
 * Closing the dialog posts an empty "refresh_nav_bar" fragment result.
 */
package unnamed

import androidx.fragment.app.setFragmentResult
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import coil.load
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionDialogFragment : BaseBindingDialogFragment<SubscriptionAccountBinding>() {
    private val subscription by ArgumentDelegateProvider(Subscription.DEFAULT)

    override fun onStart() {
        super.onStart()
        setDialogWidthPercent(0.5f)
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SubscriptionAccountBinding =
        SubscriptionAccountBinding.inflate(
            layoutInflater, container, false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmallRoundedDialog)
    }

    override fun bindView(binding: SubscriptionAccountBinding) {
        binding.bindViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners for "refresh_nav_bar" get an empty bundle every time the dialog closes,
        // whatever caused the dismissal.
        setFragmentResult("refresh_nav_bar", Bundle())
    }

    private fun SubscriptionAccountBinding.bindViews() {
        // buildImageUrl turns tileLogo into a full address before Coil loads it.
        imSubscriptionLogo.load(buildImageUrl(subscription.tileLogo))
        name.text = subscription.name
        // The QR code encodes buttonUrl.
        qrCode.setImageBitmap(QrCodeEncoder.encode(subscription.buttonUrl))
    }

    companion object {
        fun newInstance(subscription: Subscription) = SubscriptionDialogFragment().apply {
            arguments = bundleOf("subscription" to subscription)
        }
    }
}
