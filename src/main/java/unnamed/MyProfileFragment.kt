/*
 * Shows a profile menu list in a fragment whose dialog window, when there is one, is stretched to
 * full screen over a transparent background. The menu items and the loading state come from
 * ZipCodeDialogViewModel, which loads on every resume. bindView observes both with the view
 * lifecycle. Choosing a zip code item calls displayZipCodeFragment.execute(), and a
 * "zip_code_refresh" fragment result makes the view model refresh.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment
import com.lorbetor.features.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment<MyProfileBinding>() {
    @Inject
    lateinit var displayZipCodeFragment: DisplayZipCodeFragment

    private val viewModel by viewModels<ZipCodeDialogViewModel>()
    /**
     * The adapter is lazy, so it is created on first use in bindView. Item types other than
     * ZIP_CODE are ignored.
     */
    private val adapter by lazy {
        ProfileMenuAdapter { item ->
            when (item.type) {
                ProfileMenuItemType.ZIP_CODE -> displayZipCodeFragment.execute()
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onStart() {
        super.onStart()

        // dialog is null unless the fragment is shown as a dialog, and then both window calls do
        // nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("zip_code_refresh") { _, _ ->
            viewModel.refresh()
        }
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): MyProfileBinding {
        return MyProfileBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: MyProfileBinding) {
        with(binding) {
            menu.adapter = adapter

            // The loader and the menu are toggled in opposite directions, so only one of them is
            // visible at a time.
            viewModel.loading().observe(viewLifecycleOwner) { isLoading ->
                loader.setVisibleAnimated(isLoading)
                menu.setVisibleAnimated(!isLoading)
            }

            viewModel.menuItems().observe(viewLifecycleOwner) { menuItems ->
                adapter.menuItems = menuItems

                // Focus is posted to the menu's message queue, so it runs after the current
                // adapter update rather than during it. Position 0 is the first item.
                menu.post {
                    menu.focusItem(position = 0)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The left menu is hidden before the superclass call.
        (activity as? MainActivity)?.setLeftMenuVisibility(8)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): MyProfileFragment = MyProfileFragment()
    }
}
