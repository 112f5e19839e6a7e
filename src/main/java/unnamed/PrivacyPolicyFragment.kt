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
class PrivacyPolicyFragment :
    BaseBindingFragment2<PrivacyPolicyBinding>() {
    private val viewModel: ProjectViewModel by viewModels()

    companion object {
        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }

    /**
     * Observers are tied to the view lifecycle, so each new view registers afresh and old ones
     * stop receiving updates.
     */
    private fun bindObservers() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loader.setVisible(it)
        }

        viewModel.projectLiveData.observe(viewLifecycleOwner) {
            // FROM_HTML_MODE_LEGACY needs API 24 or higher.
            binding.description.text = Html.fromHtml(it.screenPrivacyBody, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun J0() {
        super.J0()
        // Reported on every J0 call, not just the first.
        viewModel.trackScreenOpened("Privacy Policy")
    }

    override fun L0() {
        super.L0()
        // -1 is MATCH_PARENT for both width and height; nothing changes when Q1() or its window is
        // null.
        Q1()?.window?.setLayout(-1, -1)
        Q1()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun o0(savedInstanceState: Bundle?) {
        super.o0(savedInstanceState)
        // Runs whether or not saved state exists, so a restored fragment loads again.
        viewModel.loadProject("552815")
    }

    override fun createBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        PrivacyPolicyBinding.inflate(layoutInflater, container, false)

    override fun setupBinding(binding: PrivacyPolicyBinding) {
        bindObservers()
    }

    override fun v0() {
        setVisibility(View.GONE)

        super.v0()
    }
}
