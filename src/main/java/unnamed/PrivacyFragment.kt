/*
 * Shows the privacy policy text of a loaded project, with a loader while it loads. When shown as a
 * dialog, it fills the screen over a transparent background. The project is requested in onCreate.
 * bindView observes its LiveData against the view lifecycle, so the observers are dropped when the
 * view is destroyed.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyFragment :
    Hilt_PrivacyFragment<PrivacyPolicyBinding>() {
    private val viewModel: ProjectViewModel by viewModels()

    companion object {
        fun newInstance(): PrivacyFragment {
            return PrivacyFragment()
        }
    }

    private fun bindObservers() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loader.setVisible(it)
        }

        viewModel.projectLiveData.observe(viewLifecycleOwner) {
            // The privacy body is parsed as HTML in legacy mode, which separates block elements
            // with two newlines.
            binding.description.text = Html.fromHtml(it.screenPrivacyBody, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first.
        viewModel.trackScreenOpened("Privacy Policy")
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height; nothing changes when the dialog or its window
        // is null.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued in onCreate rather than on view creation, so returning from the back stack does
        // not request the project again.
        viewModel.loadProject("552815")
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        PrivacyPolicyBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: PrivacyPolicyBinding) {
        bindObservers()
    }

    override fun onDestroyView() {
        setNavVisibility(View.GONE)

        super.onDestroyView()
    }
}
