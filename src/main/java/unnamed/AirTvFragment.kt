package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AirTvFragment : BaseBindingFragment<FragmentAirTvBinding>() {

    override fun L0() {
        super.L0()
        // The width is a fraction, so 0.6f means 60 percent.
        setDialogWidthPercent(this, 0.6f)
    }

    override fun o0(savedInstanceState: Bundle?) {
        super.o0(savedInstanceState)
        // Sets the normal style with the rounded dialog theme.
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAirTvBinding = FragmentAirTvBinding.inflate(layoutInflater, container, false)

    override fun onBindingCreated(binding: FragmentAirTvBinding) {
        binding.composeView.setContent {
            // The dialog's callback runs O1().
            AirTvDialog {
                O1()
            }
        }
    }

    companion object {
        fun newInstance(): AirTvFragment = AirTvFragment()
    }
}
