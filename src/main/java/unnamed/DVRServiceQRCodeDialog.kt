/*
 * The dialog's view is built from its binding. The QR image is encoded from the sign-up URL string
 * resource, and the close button dismisses the dialog and is given focus so a remote can reach it
 * at once.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.watch.R

/**
 * Shows the QR code of the DVR service sign-up page.
 */
class DVRServiceQRCodeDialog : BaseDialogFragment<DvrServiceQrCodeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the rounded theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): DvrServiceQrCodeBinding =
        DvrServiceQrCodeBinding.inflate(layoutInflater, parent, false)

    override fun bindView(binding: DvrServiceQrCodeBinding) {
        binding.ivQrCode.setImageBitmap(QrCodeEncoder.encode(getString(R.string.dvr_service_sign_up_url)))
        binding.btnClose.setOnClickListener { dismiss() }
        // Posting defers the focus request until the current pass is over, when the button is
        // attached and can take focus.
        binding.btnClose.post { binding.btnClose.requestFocus() }
    }

    companion object {
        fun newInstance() = DVRServiceQRCodeDialog()
    }
}
