/*
 * Signs the user in from an e-mail and password form on a screen where back does nothing.
 * submitSignIn checks both fields, marking errors on their layouts, and passes the form to signIn
 * only when neither layout has an error and LoginViewModel is not busy. A failed sign-in returns a
 * code that showSignInError turns into an alert whose negative button may retry or ask for a
 * verification e-mail. Typing in a field clears its error, which is what lets a later submit pass.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoteLoginFragment : Hilt_RemoteLoginFragment<RemoteLoginBinding>() {

    companion object {
        fun createFragment(): RemoteLoginFragment {
            return RemoteLoginFragment()
        }
    }

    val viewModel by viewModels<LoginViewModel>()

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    @Inject
    lateinit var displayForgotPasswordFragment: DisplayForgotPasswordFragment

    /**
     * Enabled from the start with an empty handler, so while it is registered a back press is
     * consumed and nothing happens.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //Disabled
        }
    }

    private fun registerBackCallback() {
        // remove() first drops any earlier registration, so each onStart leaves the callback added
        // once, tied to the view's lifecycle.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onStart() {
        super.onStart()
        registerBackCallback()
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): RemoteLoginBinding {
        return RemoteLoginBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: RemoteLoginBinding) {

        binding.showPasswordToggle.setOnClickListener { viewModel.toggleLoading() }

        binding.signInButton.setOnClickListener { submitSignIn() }

        binding.forgotPasswordButton.setOnClickListener {
            displayForgotPasswordFragment.execute()
        }

        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //No-op
            }

            // Clearing isErrorEnabled here is the only way a field's error goes away; submitSignIn
            // reads that flag to block sign-in, so without it one bad submit would block every
            // later one.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailLayout.isErrorEnabled = false
                binding.emailLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                //No-op
            }
        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //No-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.passwordLayout.isErrorEnabled = false
                binding.passwordLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                //No-op
            }
        })

        // The keyboard's done action on the password only hides the keyboard and focuses the
        // sign-in button; it does not submit.
        binding.inputPassword.bindDone {
            hideSoftKeyboardFromFragment()
            binding.signInButton.requestFocus()
        }

        // When loading is true the password text is hidden and the toggle reads
        // show_password_text; when false the text is shown plainly. The toggle flips this value
        // through toggleLoading.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.showPasswordToggle.text = getString(if (loading) R.string.show_password_text else R.string.hide_password_text)

            binding.inputPassword.inputType = if (loading) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }

        // Swaps the button's text for the progress indicator while the model is busy.
        viewModel.busy.observe(viewLifecycleOwner) { busy ->
            binding.signInProgress.setVisibleAnimated(busy)
            binding.signInText.setVisibleAnimated(!busy)
        }
    }

    fun showEmailSentDialog() {
        displayAlertDialog.execute(
            DisplayAlertDialog.AlertDialogArgs(
                title = getString(R.string.email_sent_title),
                message = getString(R.string.email_sent_message),
                positiveButtonLabel = getString(R.string.label_ok)
            )
        )
    }

    fun showSignInError(code: String, email: String, password: String) {
        val (titleId, messageId) = ErrorMessageMapper.errorTitleAndMessage(code)
        val (positiveButtonId, negativeButtonId) = ErrorMessageMapper.errorButtonLabels(code)
        // A negative button id of -1 means the code has no second button, so its label is left
        // empty.
        displayAlertDialog.execute(
            DisplayAlertDialog.AlertDialogArgs(
                title = getString(titleId),
                message = getString(messageId),
                positiveButtonLabel = getString(positiveButtonId),
                negativeButtonLabel = if (negativeButtonId != -1) getString(negativeButtonId) else "",
                negativeButtonCallback = {
                    when (code) {
                        // Retries with the untrimmed values; signIn trims them again. Any other
                        // code makes the negative button do nothing.
                        AuthError.SSL_ERROR.code, AuthError.INVALID_CREDENTIALS.code -> signIn(email, password)
                        AuthError.EMAIL_NOT_VERIFIED.code -> viewModel.sendVerificationCode(email) { showEmailSentDialog() }
                    }
                }
            )
        )
    }

    /**
     * The values are trimmed before sending, but the error callback keeps the raw ones for a
     * retry; the callback's second argument is unused.
     */
    fun signIn(email: String, password: String) {
        viewModel.signIn(email.trim(), password.trim()) { code, _ ->
            showSignInError(code, email, password)
        }
    }

    fun submitSignIn() {
        val email = binding.inputEmail.text.toString()
        val password = binding.inputPassword.text.toString()

        // Both fields are checked so each can show its own error at once; an empty e-mail keeps its
        // own message rather than the invalid-address one.
        if (email.isEmpty()) {
            binding.emailLayout.isErrorEnabled = true
            binding.emailLayout.error = getString(R.string.enter_email_text)
        } else if (!email.isValidEmail()) {
            binding.emailLayout.isErrorEnabled = true
            binding.emailLayout.error = getString(R.string.enter_valid_email_text)
        }

        if (password.isEmpty()) {
            binding.passwordLayout.isErrorEnabled = true
            binding.passwordLayout.error = getString(R.string.enter_password_text)
        }

        // A null busy value counts as not busy; the checks above run even while busy, so their
        // errors still show.
        if (viewModel.busy.value != true) {
            if (!binding.emailLayout.isErrorEnabled && !binding.passwordLayout.isErrorEnabled) {
                signIn(email, password)
            }
        }
    }
}
