package unnamed

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Lets the viewer turn closed captions off or pick a caption track. The choice is saved as the
 * profile's subtitle preference; the player hears of it through "closed_captions_refresh_key"
 * (an empty bundle when nothing changed).
 */
@AndroidEntryPoint
class ClosedCaptionsDialog : Hilt_ClosedCaptionsDialog<ClosedCaptionsBinding>() {

    private val viewModel: ClosedCaptionsViewModel by viewModels()

    private var changed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): ClosedCaptionsBinding =
        ClosedCaptionsBinding.inflate(layoutInflater, parent, false)

    override fun bindView(binding: ClosedCaptionsBinding) {
        lifecycleScope.launch {
            val current = viewModel.fetchSubtitlePreference().getOrDefault(SubtitleState.NONE)
            SubtitleState.entries.forEach { state ->
                val option = layoutInflater.inflate(R.layout.closed_captions_option, binding.options, false) as Button
                option.text = if (state == SubtitleState.NONE) getString(R.string.label_captions_off) else state.name
                option.isSelected = state == current
                option.setOnClickListener { select(state) }
                binding.options.addView(option)
                // The focus is asked for once the dialog's window shows the option.
                if (state == current) option.post { option.requestFocus() }
            }
        }
    }

    private fun select(state: SubtitleState) {
        lifecycleScope.launch {
            viewModel.setSubtitlePreference(state).onSuccess { changed = true }
            dismiss()
        }
    }

    override fun onDestroy() {
        FragmentResults.setResult(
            this,
            "closed_captions_refresh_key",
            if (changed) Bundle().apply { putBoolean("changed", true) } else Bundle.EMPTY
        )
        super.onDestroy()
    }

    companion object {
        fun newInstance() = ClosedCaptionsDialog()
    }
}
