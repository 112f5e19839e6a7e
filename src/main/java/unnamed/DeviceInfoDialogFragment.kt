/*
 * Shows a rounded, slide-in dialog for one DeviceInfo from the fragment arguments. It passes that
 * device to LorbetorHomeViewModel in onCreate and reports it disconnected in onDestroy. While
 * visible, it copies the view model's count into the progress bar and status text. When enabled
 * becomes true, it runs the optional dismiss callback and then closes. Create it with newInstance
 * so the arguments carry the device; setDismissCallback returns the fragment, so the call can be
 * chained before show.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceInfoDialogFragment : Hilt_HdRunRefreshFragment<DeviceInfoDialogBinding>() {
  private val defaultDeviceInfo = DeviceInfo.EMPTY
  /**
   * Read lazily from the arguments. If there are no arguments, or no value under the key, it falls
   * back to DeviceInfo.EMPTY.
   */
  private val deviceInfo: DeviceInfo by lazy {
    arguments?.get(DEVICE_INFO_KEY) as DeviceInfo?
      ?: defaultDeviceInfo
  }
  private val viewModel: LorbetorHomeViewModel by viewModels()
  private var dismissCallback: (() -> Unit)? = null

  override fun onStart() {
    super.onStart()
    setDialogWidthPercent(0.8f)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialog)

    viewModel.onDeviceInfo(deviceInfo)
  }

  override fun inflateBinding(
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): DeviceInfoDialogBinding {
    return DeviceInfoDialogBinding.inflate(layoutInflater, container, false)
  }

  override fun bindView(binding: DeviceInfoDialogBinding) {
    requireDialog().setDialogAnimations(R.style.SlideInDialog)

    binding.closeButton.setOnClickListener { dismiss() }

    viewModel.count
      .observe(viewLifecycleOwner) {
        binding.progressIndicator.progress = it
        binding.statusText.text = getString(R.string.hdrun_refresh_completed, "$it")
      }

    viewModel.enabled
      .observe(viewLifecycleOwner) {
        if (it) {
          dismissCallback?.invoke()
          dismiss()
        }
      }
  }

  fun setDismissCallback(callback: () -> Unit): DeviceInfoDialogFragment {
    dismissCallback = callback
    return this
  }

  override fun onDestroy() {
    viewModel.onDeviceDisconnected(deviceInfo)
    super.onDestroy()
  }

  companion object {
    private const val DEVICE_INFO_KEY = "deviceInfo"

    fun newInstance(deviceInfo: DeviceInfo): DeviceInfoDialogFragment {
      return DeviceInfoDialogFragment().apply {
        arguments = Bundle().apply { putSerializable(DEVICE_INFO_KEY, deviceInfo) }
      }
    }
  }
}
