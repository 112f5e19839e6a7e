/*
 * Runs the forgot-password screen: bindView wires the buttons and email field, and both send and
 * resend go through requestPasswordReset. That method validates the typed email and stops with an
 * error on the email layout if it fails; otherwise it asks the view model for a reset, hides the
 * reset group, shows the email-sent group and fills the instructions. Any typing clears a shown
 * error.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment<ResetPasswordBinding>() {

    @Inject
    lateinit var popFragment: PopFragment

    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ResetPasswordBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: ResetPasswordBinding) = with(binding) {
        sendButton.setOnClickListener { requestPasswordReset(email = inputEmail.text.toString()) }
        // Sends the request and hides the clicked button itself
        resendButton.setOnClickListener { view ->
            requestPasswordReset(email = inputEmail.text.toString())
            view.hide()
        }
        backButton.setOnClickListener { popFragment.execute() }
        inputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each edit clears the error, so a message from validation or from a failed
                // request disappears as soon as the user types.
                showEmailError(isErrorEnabled = false, error = null)
            }
        })
        // On the done action, the keyboard is hidden before focus moves to the send button.
        inputEmail.bindDone {
            hideSoftKeyboardFromFragment()
            sendButton.requestFocus()
        }
    }

    private fun requestPasswordReset(email: String) {
        if (!validateEmail(email)) {
            return
        }
        viewModel.requestReset(
            email = email,
            error = { showEmailError(isErrorEnabled = true, error = getString(R.string.generic_error_message)) },
        )
        // The screen switches to the sent state right after the request call, with no success
        // check; only the error callback reports failure, and it writes to the email layout.
        binding.resetGroup.hide()
        binding.emailSentGroup.show()
        // The email shown comes from the view model, not from the argument; a null value becomes
        // an empty string through orEmpty.
        binding.instructionsText.text =
            getString(R.string.forgot_password_instructions_text, viewModel.email.value.orEmpty())
    }

    /**
     * Sets the flag and the message together; callers pass false with null to clear, or true with
     * a message to show one.
     */
    private fun showEmailError(isErrorEnabled: Boolean, error: String?) {
        binding.emailLayout.run {
            this.isErrorEnabled = isErrorEnabled
            this.error = error
        }
    }

    /**
     * Returns true only for a valid email and clears the error; otherwise picks a message: empty
     * text gets the enter-email message, while text such as "abc" gets the enter-valid-email
     * message.
     */
    private fun validateEmail(emailText: String): Boolean {
        if (emailText.isValidEmail()) {
            showEmailError(isErrorEnabled = false, error = null)
            return true
        } else {
            showEmailError(
                isErrorEnabled = true,
                error = if (emailText.isEmpty()) {
                    getString(R.string.enter_email_text)
                } else {
                    getString(R.string.enter_valid_email_text)
                },
            )
        }
        return false
    }

    companion object {

        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
}
