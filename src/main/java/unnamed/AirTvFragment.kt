/*
 * Shows a Compose dialog inside a dialog fragment. onCreate picks a rounded dialog style, bindView
 * puts AirTvDialog into the inflated compose view, and onResume sizes the window.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AirTvFragment : Hilt_AirTvFragment<FragmentAirTvBinding>() {

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, so the width is applied each time the dialog
        // is shown.
        setDialogWidthPercent(0.6f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to be called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAirTvBinding = FragmentAirTvBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: FragmentAirTvBinding) {
        binding.composeView.setContent {
            // The dialog's callback closes it.
            AirTvDialog {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(): AirTvFragment = AirTvFragment()
    }
}
