package unnamed

import android.os.Bundle
import android.view.ViewGroup

/**
 * Shown instead of subscribing when the service is hallmark-movies-now: that subscription is
 * managed in the service's own app, so the dialog only says so and closes.
 */
class HallmarkDialog : BaseDialogFragment<HallmarkDialogBinding>() {

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): HallmarkDialogBinding = HallmarkDialogBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: HallmarkDialogBinding) {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnClose.requestFocus()
    }

    companion object {
        fun newInstance() = HallmarkDialog()
    }
}
