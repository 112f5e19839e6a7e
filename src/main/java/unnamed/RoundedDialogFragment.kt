/*
 * Shows a dialog with cancel and confirm buttons. The dialog is 0.6 of the width and uses the
 * rounded style. Focus starts on cancel. Confirm closes the dialog and then runs the caller's
 * callback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.lorbetor.watch.R

@StabilityInferred(parameters = 0)
class RoundedDialogFragment : BaseDialogFragment<DialogBinding>() {
    private var onConfirm: () -> Unit = {}

    override fun onStart() {
        super.onStart()
        setDialogWidthPercent(0.6f)
    }

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): DialogBinding =
        DialogBinding.inflate(layoutInflater, parent, false)

    override fun bindView(binding: DialogBinding) {
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        // Posting defers the focus request until the current pass on the view's message queue is
        // done, after binding.
        binding.cancelButton.post { requestInitialFocus(binding) }
    }

    private fun requestInitialFocus(binding: DialogBinding) {
        binding.cancelButton.requestFocus()
    }

    fun setOnConfirm(callback: (() -> Unit)?) = apply {
        // A null callback becomes a no-op, so the confirm click can always invoke it.
        onConfirm = callback ?: {}
    }

    private fun onConfirmClicked(view: View) {
        // The dialog is dismissed before the callback runs.
        dismiss()
        onConfirm.invoke()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    companion object {
        fun newInstance() = RoundedDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
