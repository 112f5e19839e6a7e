/*
 * Shows the parameters from DaiViewModel in a text view, with back bound to the injected
 * PopFragment. bindView wires the button and starts observing; onStart stretches the window when
 * the fragment is shown as a dialog.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.navigation.base.PopFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the dynamic ad insertion parameters of the last stream played; back closes it.
 */
@AndroidEntryPoint
class DaiFragment : Hilt_DaiFragment<DaiBinding>() {

    @Inject
    lateinit var popFragment: PopFragment

    private val viewModel: DaiViewModel by viewModels()

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): DaiBinding =
        DaiBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: DaiBinding) {
        binding.backButton.setOnClickListener { popFragment.execute() }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. An
        // empty string, which is also the initial value, shows the no-parameters text.
        viewModel.params.observe(viewLifecycleOwner) { params ->
            binding.daiParams.text = params.ifEmpty { getString(com.lorbetor.watch.R.string.dai_no_params) }
        }
        binding.backButton.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then both calls are
        // skipped; otherwise the window fills the screen over a transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance() = DaiFragment()
    }
}
