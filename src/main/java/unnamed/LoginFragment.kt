/*
 * Shows a login screen with phone and remote toggle buttons and a help button. Phone and remote
 * clicks do not navigate directly: they set a login type in the view model. An observer of that
 * type then runs the matching display command and marks the matching button as selected. The help
 * click runs its display command at once. A logo URL observed from the view model is loaded into
 * the top logo view through the injected image loader.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.ImageLoader
import coil.request.ImageRequest
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment
import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment
import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : HiltLoginFragmentBase<LoginBinding>() {


  @Inject
  lateinit var displayPhoneLoginFragment: DisplayPhoneLoginFragment
  @Inject
  lateinit var displayRemoteLoginFragment: DisplayRemoteLoginFragment
  @Inject
  lateinit var displayGetHelpFragment: DisplayGetHelpFragment
  @Inject
  lateinit var imageLoader: ImageLoader

  /**
   * viewModels() scopes the view model to this fragment, so the chosen login type survives
   * recreation of the fragment's view.
   */
  val loginViewModel: LoginViewModel by viewModels()

  private fun onUsePhoneClicked(
      @Suppress("UNUSED_PARAMETER")
      view: View
  ) {
    // Navigation happens in the loginType observer in bindView, so the selection state and the
    // shown screen change together.
    loginViewModel.setLoginType(LoginType.USE_PHONE)
  }

  private fun onUseRemoteClicked(
      @Suppress("UNUSED_PARAMETER")
      view: View
  ) {
    loginViewModel.setLoginType(LoginType.USE_REMOTE)
  }

  private fun onGetHelpClicked(
      @Suppress("UNUSED_PARAMETER")
      view: View
  ) {
    displayGetHelpFragment.execute()
  }

  override fun inflateBinding(
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): LoginBinding = LoginBinding.inflate(layoutInflater, container, false)

  override fun bindView(
      binding: LoginBinding,
  ) {

    binding.usePhoneButton.setOnClickListener(::onUsePhoneClicked)
    binding.useRemoteButton.setOnClickListener(::onUseRemoteClicked)
    binding.getHelpButton.setOnClickListener(::onGetHelpClicked)

    // The observer is tied to viewLifecycleOwner, so its callbacks stop once the view is destroyed
    // and the binding is not touched afterwards. A null login type, or any other value, leaves
    // both the buttons and the shown screen as they are.
    loginViewModel.loginType
        .observe(viewLifecycleOwner) { loginType: LoginType? ->
          when (loginType) {
            LoginType.USE_PHONE -> {
              displayPhoneLoginFragment.execute()
              binding.usePhoneButton.isSelected = true
              binding.useRemoteButton.isSelected = false
            }
            LoginType.USE_REMOTE -> {
              displayRemoteLoginFragment.execute()
              binding.usePhoneButton.isSelected = false
              binding.useRemoteButton.isSelected = true
            }
            else -> {
            }
          }
        }

    loginViewModel.topLogoUrl
        .observe(viewLifecycleOwner) { topLogoUrl ->
          with(binding) {
            // Each emitted URL enqueues a new request aimed at topLogo, built with the logo view's
            // own context.
            imageLoader.enqueue(ImageRequest.Builder(context = topLogo.context)
                .data(data = topLogoUrl)
                .target(topLogo)
                .build()
            )
          }
        }
  }

  companion object {
    fun create(
    ): LoginFragment = LoginFragment(
    )
  }
}
