/*
 * Full-screen dialog for changing the ZIP code. It observes ProfileViewModel to show a loader and
 * fill in the current postal code. On submit it checks the input length, then asks the view model
 * to store the code. On success it posts the "zip_code_refresh" fragment result and closes, and on
 * failure it shows an alert while staying open. bindView sets up the observers before the
 * listeners.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ZipCodeFragment : Hilt_ZipCodeFragment<ZipCodeDialogBinding>() {
    /**
     * Set by Hilt's member injection before the fragment uses it; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var displayAlertDialog: DisplayAlertDialog

    override fun getTheme() = R.style.PermanentDialog

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes but not the
     * fragment's removal.
     */
    internal val viewModel by viewModels<ProfileViewModel>()

    /**
     * Passing false leaves placing the root to the fragment machinery rather than the container.
     */
    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ZipCodeDialogBinding =
        ZipCodeDialogBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: ZipCodeDialogBinding) {
        observeViewModel()
        bindListeners()
    }

    private fun bindListeners() {
        binding.submitButton.setOnClickListener { submitZipCode() }
        // Cancel and the field's previous action dismiss without setting a result, so no listener
        // is told to refresh.
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.etZipCode.bindActions(
            onDone = { submitZipCode() },
            onPrevious = { dismiss() },
            onNext = { submitZipCode() }
        )
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ends with the view, so a recreated view does not stack
        // observers.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loader.setVisible(isLoading)
        }
        // Each emission overwrites the field, so text typed before a late profile arrives is
        // replaced.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.etZipCode.setText(profile.postalCode)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so these window settings take effect
        // over the default dialog size and background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    private fun submitZipCode() {
        val zipCode = binding.etZipCode.text.toString()
        // Input shorter than five characters never reaches the view model; the field is only
        // flagged. Length is the only check here, so longer or non-numeric text is submitted as
        // typed.
        if (zipCode.length < 5) {
            binding.tvError.show()
            binding.etZipCode.setBackgroundResource(R.drawable.bg_input_error)
        } else {
            // For example, "12345" reaches here and "1234" does not. The result key must match the
            // listener registered by whoever opened the dialog.
            viewModel.updateZipCode(
                zipCode,
                onSuccess = {
                    setFragmentResult("zip_code_refresh", Bundle.EMPTY)
                    dismiss()
                },
                onFailure = {
                    displayAlertDialog.execute(
                        DisplayAlertDialog.AlertDialogArgs(
                            title = getString(R.string.label_error),
                            message = getString(R.string.unexpected_error_label),
                            positiveButtonLabel = getString(R.string.label_ok)
                        )
                    )
                }
            )
        }
    }


    companion object {
        /**
         * Takes no arguments; the dialog gets its data from the view model.
         */
        fun create() = ZipCodeFragment()
    }
}
