package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import coil.load
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionDialogFragment : BaseBindingDialogFragment<SubscriptionDialogBinding>() {
    /**
     * Read from the "subscription" argument because of the property name, matching the key
     * newInstance uses.
     */
    private val subscription by args<SubscriptionDialogFragment, Subscription>(Subscription.default)

    override fun L0() {
        super.L0()
        setDialogWidthPercent(0.5f)
    }

    override fun createBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SubscriptionDialogBinding =
        SubscriptionDialogBinding.inflate(
            layoutInflater, container, false
        )

    override fun o0(savedInstanceState: Bundle?) {
        super.o0(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmallRoundedDialog)
    }

    override fun setupViews(binding: SubscriptionDialogBinding) {
        binding.bindViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, with an empty bundle.
        FragmentResults.setResult(this, "refresh_nav_bar", Bundle())
    }

    private fun SubscriptionDialogBinding.bindViews() {
        imSubscriptionLogo.load(subscription.tileLogo)
        name.text = subscription.name
        // The QR code encodes buttonUrl with a margin of 20.
        qrCode.setImageBitmap(subscription.buttonUrl.asQrCode(margin = 20))
    }

    companion object {
        fun newInstance(subscription: Subscription) = SubscriptionDialogFragment().apply {
            // The key must stay equal to the property name read by args.
            arguments = BundleUtils.fromPairs("subscription" to subscription)
        }
    }
}
