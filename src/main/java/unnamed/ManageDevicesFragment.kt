/*
 * Dialog for managing devices. inflateBinding inflates its layout, and bindView wires the two
 * buttons and puts focus on the tuner button. onStart stretches the dialog window over the whole
 * screen and makes its background transparent.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Manage devices: opens the set-up of the AirTV tuner box, or closes.
 */
@AndroidEntryPoint
class ManageDevicesFragment : Hilt_ManageDevicesFragment<ManageDevicesBinding>() {

    @Inject
    lateinit var displayAirTvFragment: DisplayAirTvFragment

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ManageDevicesBinding =
        ManageDevicesBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: ManageDevicesBinding) {
        binding.airTvButton.setOnClickListener {
            // The dialog is dismissed before the tuner set-up screen is opened.
            dismiss()
            displayAirTvFragment.execute()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        // Focus starts on the tuner button, so key navigation begins there.
        binding.airTvButton.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog's window exists. The null-safe calls skip the sizing if
        // there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The transparent window background lets the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance() = ManageDevicesFragment()
    }
}
