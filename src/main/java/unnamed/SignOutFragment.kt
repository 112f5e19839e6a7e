/*
 * Shows a full-screen dialog on a black background with confirm and cancel buttons. Confirming
 * calls the view model's confirm and then dismisses. Cancelling only dismisses.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignOutFragment : Hilt_SignOutFragment<DialogBinding>() {

    /**
     * Obtained through viewModels, so the view model is scoped to this fragment.
     */
    val viewModel: DialogViewModel by viewModels()

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): DialogBinding {
        return DialogBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: DialogBinding) {
        binding.confirmButton.setOnClickListener {
            viewModel.confirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart has shown the dialog. If there is no dialog or window, the ?.
        // chain skips the sizing and background.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    companion object {
        /**
         * Builds a new fragment with no arguments on each call.
         */
        fun create() = SignOutFragment()
    }
}
