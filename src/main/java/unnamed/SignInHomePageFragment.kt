/*
 * Shows the signed-out landing page. The sign-in and sign-up buttons run the same login command,
 * and get help runs its own command. The view model's signUpAvailable LiveData toggles the sign-up
 * button. bindView wires all of this once per created view.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.ImageLoader
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment
import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The landing page of a signed-out user: sign in, get help, and sign up when the remote config
 * allows it.
 */
@AndroidEntryPoint
class SignInHomePageFragment : Hilt_SignInHomePageFragment<SignInHomePageBinding>() {

    @Inject
    lateinit var displayLoginFragment: DisplayLoginFragment

    @Inject
    lateinit var displayGetHelpFragment: DisplayGetHelpFragment

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The view model is scoped to this fragment, so it and its single availability load outlive
     * view recreation.
     */
    private val viewModel: SignInHomePageViewModel by viewModels()

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SignInHomePageBinding =
        SignInHomePageBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: SignInHomePageBinding) {
        binding.signIn.setOnClickListener { displayLoginFragment.execute() }
        // Signing up starts from the same sign-in choices.
        binding.signUp.setOnClickListener { displayLoginFragment.execute() }
        binding.getHelp.setOnClickListener { displayGetHelpFragment.execute() }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Until
        // the flag loads, the starting value false is delivered.
        viewModel.signUpAvailable.observe(viewLifecycleOwner) { available ->
            binding.signUp.setVisibilityAndAlpha(available)
        }
        // Focus starts on sign in, so D-pad input has a first target.
        binding.signIn.requestFocus()
    }
}
