/*
 * Shows a list of devices in a dialog and reports the one the user taps. newInstance stores the
 * devices as a serialized array in the arguments. onCreate reads them back and passes them to the
 * view model, and bindView observes the view model's list and feeds it to the adapter. A tap runs
 * the callback set through setOnDeviceSelected, then dismisses the dialog.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.watch.R

/**
 * Dialog that lists devices. Picking one passes it to the selection callback and dismisses the dialog.
 */
class DevicePickerDialog : BaseDialogFragment<DialogDevicePickerBinding>() {

    private val viewModel by viewModels<DevicePickerViewModel>()
    /**
     * The adapter is lazy, so it is built when bindView first uses it; its click lambda reads
     * callback at tap time, so a callback set after creation still applies.
     */
    private val adapter by lazy { DeviceListAdapter { device -> callback(device); dismiss() } }
    /**
     * A no-op default means a tap with no callback set only dismisses the dialog.
     */
    private var callback: (DeviceInfo) -> Unit = { _ -> }

    override fun onResume() {
        super.onResume()
        setDialogWidthPercent(0.8f)
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): DialogDevicePickerBinding {
        return DialogDevicePickerBinding.inflate(layoutInflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
        // API 33 and up use the typed getSerializable overload; older versions use the untyped one
        // with a safe cast.
        val devices = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(DEVICES_LIST, Array<DeviceInfo>::class.java)
            } else {
                bundle.getSerializable(DEVICES_LIST) as? Array<DeviceInfo>
            }
        }
        // The !! throws if the arguments or the array are missing, for example when the dialog was
        // not created through newInstance.
        viewModel.setDevices(
            devices!!.toList()
        )
    }

    override fun bindView(binding: DialogDevicePickerBinding) {
        requireDialog().setDialogAnimations(R.style.SlideInDialog)
        binding.devices.adapter = adapter
        binding.devices.addSpacing(resources.getDimensionPixelSize(R.dimen.margin_8dp))
        viewModel.devices.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Posting delays focusing the first item until after the pending layout pass.
        binding.devices.post { binding.devices.focusItem(0) }
    }

    companion object {

        private const val DEVICES_LIST = "devices_arg"

        fun newInstance(
            devices: List<DeviceInfo>
        ): DevicePickerDialog {
            val fragment = DevicePickerDialog()
            val args = Bundle()
            // The list is converted to an array to match the Array<DeviceInfo> type that onCreate
            // reads back.
            args.putSerializable(
                DEVICES_LIST,
                devices.toTypedArray()
            )
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnDeviceSelected(callback: ((DeviceInfo) -> Unit)?): DevicePickerDialog {
        // A null argument resets the callback to a no-op; returning this lets the call be chained
        // after newInstance.
        this.callback = callback ?: {}
        return this
    }
}
