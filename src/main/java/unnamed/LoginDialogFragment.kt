/*
 * Shows a login dialog with sign-in and sign-up tabs, driven by LoginDialogViewModel's authMode
 * LiveData. Clicking a tab sets the mode, and the observer then selects the matching tab and shows
 * only the matching form. Sign-in first checks the email format and password length locally, then
 * calls viewModel.signIn. A successful sign-in runs the caller's success callback and dismisses
 * the dialog, while a failure shows an alert with the returned message. Callers attach callbacks
 * through the chaining setters after newInstance, and cancelling the dialog runs the cancel
 * callback.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginDialogFragment : Hilt_VidgoFragment<LoginDialogBinding>() {

    @Inject
    lateinit var displayAlertDialog: DisplayAlertDialog

    val viewModel: LoginDialogViewModel by viewModels()

    /**
     * No-op defaults, so invoking a callback does nothing when the caller never set one.
     */
    private var onSuccess: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    override fun onStart() {
        super.onStart()
        setDialogSizePercent(0.8F, 0.8F)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the user cancels the dialog, not when dismiss() closes it after a
        // successful sign-in.
        onCancel.invoke()
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoginDialogBinding {
        return LoginDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: LoginDialogBinding) {
        requireDialog().setDialogAnimations(R.style.SlideInDialog)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loading.setVisibilityAndAlpha(it)
        }

        viewModel.eyeIcon.observe(viewLifecycleOwner) {
            binding.formSignIn.passwordEye.setImageResource(
                if (it)
                    R.drawable.ic_eyes_open
                else R.drawable.ic_eyes_closed
            )
        }

        // For any AuthMode other than the two tabs, tab selection is left unchanged, but both
        // forms are hidden because neither equality below holds.
        viewModel.authMode.observe(viewLifecycleOwner) {
            when (it) {
                AuthMode.SIGN_IN -> {
                    binding.tabSignIn.requestFocus()
                    binding.tabSignIn.isSelected = true
                    binding.tabSignUp.isSelected = false
                    binding.tabSignUp.clearFocus()
                }

                AuthMode.SIGN_UP -> {
                    binding.tabSignUp.requestFocus()
                    binding.tabSignUp.isSelected = true
                    binding.tabSignIn.isSelected = false
                    binding.tabSignIn.clearFocus()
                }

                else -> {}
            }
            binding.formSignIn.root.setVisibilityAndAlpha(
                visible = it == AuthMode.SIGN_IN
            )
            binding.formSignUp.root.setVisibilityAndAlpha(
                visible = it == AuthMode.SIGN_UP
            )
        }

        binding.tabSignIn.setOnClickListener {
            viewModel.setAuthMode(AuthMode.SIGN_IN)
        }

        binding.tabSignUp.setOnClickListener {
            viewModel.setAuthMode(AuthMode.SIGN_UP)
        }

        binding.formSignIn.passwordEye.setOnFocusChangeListener { v, hasFocus ->
            binding.formSignIn.eyeBackground.setVisibilityAndAlpha(hasFocus)
        }

        // The view model flips the icon state and togglePasswordVisibility flips the input type
        // separately, so icon and field agree only while both start in the same state.
        binding.formSignIn.passwordEye.setOnClickListener {
            viewModel.onEyeClicked()
            togglePasswordVisibility()
        }

        // Hides the keyboard once focus moves from the text fields onto the sign-in button.
        binding.formSignIn.signIn.setOnFocusChangeListener { view, b ->
            if (b) {
                view.hideSoftKeyboardFromView()
            }
        }
        binding.formSignIn.signIn.setOnClickListener {
            // The checks stop at the first failure, so only one error shows at a time: a valid
            // email with password "abcd" (4 characters) sets the password error and skips signIn.
            if (binding.formSignIn.username.text.toString().isValidEmail().not()) {
                binding.formSignIn.username.error = getString(R.string.invalid_email)
                return@setOnClickListener
            }
            if (binding.formSignIn.password.text.toString().length < 5) {
                binding.formSignIn.password.error = getString(R.string.invalid_password)
                return@setOnClickListener
            }
            // On failure the dialog stays open and shows the message the view model supplies
            // inside an error alert.
            viewModel.signIn(
                email = binding.formSignIn.username.text.toString(),
                password = binding.formSignIn.password.text.toString(),
                onSuccess = {
                    onSuccess()
                    dismiss()
                },
                onFailed = {
                    displayAlertDialog.execute(
                        DisplayAlertDialog.AlertDialogArgs(
                            title = getString(R.string.label_error), message = it,
                            positiveButtonLabel = getString(R.string.label_ok)
                        )
                    )
                }
            )
        }
    }

    /**
     * Returns this so calls can be chained, as in newInstance().setOnSuccess {...}.setOnCancel
     * {...}; passing null resets the callback to a no-op.
     */
    fun setOnCancel(callback: (() -> Unit)?): LoginDialogFragment {
        this.onCancel = callback ?: {}
        return this
    }

    fun setOnSuccess(callback: (() -> Unit)?): LoginDialogFragment {
        this.onSuccess = callback ?: {}
        return this
    }

    private fun togglePasswordVisibility() {
        val typeface = binding.formSignIn.password.typeface // Preserve current typeface
        // Any type other than visible-password, such as the layout's initial type, switches to
        // visible on the first click, after which the two values alternate.
        binding.formSignIn.password.inputType = if (binding.formSignIn.password.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD // Hide password
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        binding.formSignIn.password.typeface = typeface // Restore typeface
    }

    companion object {
        /**
         * Takes no arguments; callbacks are attached afterwards through the setters.
         */
        fun newInstance(): LoginDialogFragment {
            return LoginDialogFragment()
        }
    }
}
