/*
 * Shows the terms text from a loaded project in a fragment whose dialog window fills the screen
 * over a transparent background. The project is requested in onCreate, and bindView attaches
 * observers tied to the view lifecycle that toggle the loader and render the project's HTML terms.
 * Each resume reports the screen as opened.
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
class TermsFragment : Hilt_TermsFragment<TermsBinding>() {
    private val viewModel : ProjectViewModel by viewModels()

    private fun bindObservers() {
        val loadingLiveData = viewModel.loadingLiveData
        val owner = viewLifecycleOwner
        // Observers bound to viewLifecycleOwner stop when the view is destroyed; the !! makes a
        // null loading value throw.
        loadingLiveData.observe(owner) { b1 ->
            binding.loader.setVisible(b1!!)
        }
        val projectLiveData = viewModel.projectLiveData
        val owner2 = viewLifecycleOwner
        projectLiveData.observe(owner2) {
            // FROM_HTML_MODE_LEGACY turns the HTML markup into styled text before it is set.
            binding.termsText.setText(
                Html.fromHtml(
                    it.screenTermsCondition, Html.FROM_HTML_MODE_LEGACY,
                )
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports it again.
        viewModel.trackScreenOpened("Terms of service")

    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, after the dialog window exists; when no dialog is shown the safe calls
        // skip both steps.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {

        fun create(): TermsFragment {
            return TermsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than per view lets a recreated view get the latest project
        // from LiveData without a new request.
        viewModel.loadProject("552815")
    }


    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): TermsBinding {
        return TermsBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: TermsBinding) {
        // Bind Observers
        bindObservers()
    }

    override fun onDestroyView() {
        setNavVisibility(View.GONE)
        super.onDestroyView()
    }
}
