package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.domain.provider.DeviceInfoProvider
import com.lorbetor.watch.R
import javax.inject.Inject

/**
 * Asks the viewer to set up the Sling package in the Sling app: when the app is on the device the
 * action signs in there, else it opens the app's store page. Either address goes to the caller's
 * callback, which opens it.
 */
class SetupSlingPackageFragment : Hilt_SetupSlingPackageFragment<SetupSlingPackageBinding>() {

    @Inject
    lateinit var deviceInfoProvider: DeviceInfoProvider

    private var onAppNotInstalled: (String) -> Unit = {}
    private var onSignInClicked: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SetupSlingPackageBinding =
        SetupSlingPackageBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: SetupSlingPackageBinding) {
        val appPackage = getString(R.string.sling_app_package)
        val installed = deviceInfoProvider.isAppInstalled(appPackage)
        binding.tvMessage.setText(
            if (installed) R.string.setup_sling_package_sign_in else R.string.setup_sling_package_install
        )
        binding.btnAction.setText(if (installed) R.string.label_sign_in else R.string.label_sling_install)
        binding.btnAction.setOnClickListener {
            dismiss()
            if (installed) {
                onSignInClicked("market://launch?id=$appPackage")
            } else {
                // The store of the device, as DeviceInfoProvider.storeUrl() builds it for this app.
                onAppNotInstalled(
                    if (deviceInfoProvider.isFos) "amzn://apps/android?p=$appPackage" else "market://details?id=$appPackage"
                )
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnAction.post { binding.btnAction.requestFocus() }
    }

    fun setOnAppNotInstalled(callback: (String) -> Unit) = apply { onAppNotInstalled = callback }

    fun setOnSignInClicked(callback: (String) -> Unit) = apply { onSignInClicked = callback }

    companion object {
        fun newInstance() = SetupSlingPackageFragment()
    }
}
