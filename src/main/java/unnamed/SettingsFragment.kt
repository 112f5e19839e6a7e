/*
 * Full-screen, transparent settings dialog that lists items from SettingsViewModel and opens the
 * matching screen when one is tapped. The view model's title and items LiveData drive the header
 * and the list. Each click is first reported to the view model and then routed by item type to one
 * of the injected display commands. Lifecycle hooks set the style in onCreate, stretch the window
 * in onStart, post a fragment result on dismiss and call setNavVisibility(0) on destroy.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lorbetor.features.dai.navigation.DisplayDAIFragment
import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment
import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog
import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog
import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment
import com.lorbetor.features.support.navigation.DisplaySupportDialog
import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog
import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsBinding>() {

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Injected display commands, one per routed item type. The click handler runs them only on a
     * tap, which happens after Hilt has filled them in.
     */
    @Inject
    lateinit var displayPrivacyPolicy: DisplayPrivacyDialog

    @Inject
    lateinit var displayTermsDialog: DisplayTermsDialog

    @Inject
    lateinit var displaySupportDialog: DisplaySupportDialog

    @Inject
    lateinit var appDetails: DisplayAppDetailsDialog

    @Inject
    lateinit var displayMyProfileDialog: DisplayProfileFragment

    @Inject
    lateinit var displayManageDevicesFragment: DisplayManageDevicesFragment

    @Inject
    lateinit var displaySignOutDialog: DisplaySignOutFragment

    @Inject
    lateinit var displayDaiDialog: DisplayDAIFragment

    /**
     * View model scoped to this fragment, so it survives configuration changes while the fragment
     * does.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Built lazily on first use in bindView. The click lambda reads the injected fields only when
     * an item is tapped.
     */
    private val adapter: SettingsAdapter by lazy {
        SettingsAdapter(
            onItemClicked = { item ->
                viewModel.onItemClick(item)

                when (item.type) {
                    // Item types not listed here fall to the empty else branch and only get the
                    // onItemClick call above.
                    SettingsItemType.PROFILE -> displayMyProfileDialog.execute()
                    SettingsItemType.SIGN_OUT -> displaySignOutDialog.execute()
                    SettingsItemType.TERMS_OF_SERVICE -> displayTermsDialog.execute()
                    SettingsItemType.PRIVACY_POLICY -> displayPrivacyPolicy.execute()
                    SettingsItemType.SUPPORT -> displaySupportDialog.execute()
                    SettingsItemType.APP_DETAILS -> appDetails.execute()
                    SettingsItemType.DAI -> displayDaiDialog.execute()
                    SettingsItemType.MANAGE_DEVICES -> displayManageDevicesFragment.execute()
                    else -> {}
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Reports the pause to the view model after the base class has handled it.
        viewModel.onPause()

    }

    override fun onStart() {
        super.onStart()

        // When the fragment has no dialog, for example when it is not shown as a dialog, this is
        // skipped. Otherwise the window is sized MATCH_PARENT on both axes with a transparent
        // background, so the layout fills the screen.
        dialog?.window?.also { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate so it is already in place when the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners registered for the key settings_fragment_dismiss are told of each dismissal.
        // The empty bundle carries no data.
        setFragmentResult("settings_fragment_dismiss", Bundle.EMPTY)
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // Called on every destroy of this fragment, before the base class tears down.
        setNavVisibility(0)
        super.onDestroy()
    }

    /**
     * Passing false keeps the inflated view unattached. The container only supplies layout
     * parameters.
     */
    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        SettingsBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: SettingsBinding) {

        // The adapter is attached before the observers so the first submitted list has a target.
        binding.list.adapter = adapter

        with(viewModel) {
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and never write to a stale binding.
            title.observe(viewLifecycleOwner) { binding.title.text = it }
            items.observe(viewLifecycleOwner) {

                adapter.submitList(it)
                // The focus request is posted, so it runs after this observer call returns, once
                // for each new list submitted.
                binding.list.post {
                    binding.list.requestFocus()
                }
            }
        }
    }
}
