/*
 * Shows an activation code, its URL and a QR code of that URL, all taken from
 * ActivationViewModel's LiveData, and toggles shimmer placeholders from its loading flag. The back
 * key is swallowed by an empty callback that is registered again on every onStart.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneLoginFragment : Hilt_PhoneLoginFragment<ActivationBinding>() {

    val viewModel: ActivationViewModel by viewModels()

    private val backCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Register an enabled back press callback that ignores
     * the back key event while this view is alive.
     */
    private fun registerBackCallback() {
        // Removing the callback first keeps the single object from being added twice when onStart
        // runs again. Binding it to viewLifecycleOwner detaches it when the view is destroyed.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onStart() {
        super.onStart()
        registerBackCallback()
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ActivationBinding {
        return ActivationBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: ActivationBinding) {
        viewModel.activationCode.observe(viewLifecycleOwner) {
            // An empty code falls back to the no_code text, and the URL views are still shown.
            binding.codeText.text = it.activationCode.ifEmpty { getString(R.string.no_code) }
            binding.qrCode.show()
            binding.qrCode.setImageBitmap(QrCodeEncoder.encode(it.activateUrl))
            binding.activationUrl.show()
            binding.activationUrl.text = it.activateUrl
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The non-null assertion throws on a null value; the next two calls use the smart-cast
            // Boolean.
            binding.codeShimmer.toggleShimmer(it!!)
            binding.urlShimmer.toggleShimmer(it)
            binding.qrCodeShimmer.toggleShimmer(it)
        }
    }

    companion object {
        fun create() = PhoneLoginFragment()
    }
}
