package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ZipCodeDialogFragment : BindingDialogFragment<ZipCodeDialogBinding>() {
    @Inject
    lateinit var displayZipCodeFragment: DisplayZipCodeFragment

    private val viewModel by viewModels<ZipCodeDialogViewModel>()
    private val adapter by lazy {
        ProfileMenuAdapter { item ->
            when (item.type) {
                // Only zip code items react to a click; all other types are ignored.
                ProfileMenuItemType.ZIP_CODE -> displayZipCodeFragment.execute()
                else -> {}
            }
        }
    }

    override fun J0() {
        super.J0()
        viewModel.load()
    }

    override fun L0() {
        super.L0()

        // The dialog window fills the screen with a transparent background, so only the binding's
        // own layout is visible.
        Q1()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Q1()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun o0(savedInstanceState: Bundle?) {
        super.o0(savedInstanceState)
        // Any result sent under "zip_code_refresh" reloads the menu through the view model.
        setFragmentResultListener("zip_code_refresh") { _, _ ->
            viewModel.refresh()
        }
    }

    override fun createBinding(container: ViewGroup?, savedInstanceState: Bundle?): ZipCodeDialogBinding {
        return ZipCodeDialogBinding.inflate(w(), container, false)
    }

    override fun onBindingCreated(binding: ZipCodeDialogBinding) {
        with(binding) {
            menu.adapter = adapter

            // The loader and the menu are always shown in opposite states.
            viewModel.loading().observe(U()) { isLoading ->
                loader.setVisibleAnimated(isLoading)
                menu.setVisibleAnimated(!isLoading)
            }

            viewModel.menuItems().observe(U()) { menuItems ->
                adapter.menuItems = menuItems

                // Posting waits for a later message-loop pass, so the new items can be laid out
                // before the first one takes focus.
                menu.post {
                    menu.focusItem(position = 0)
                }
            }
        }
    }

    override fun v0() {
        // setMode runs before the superclass call.
        setMode(8)
        super.v0()
    }

    companion object {
        fun newInstance(): ZipCodeDialogFragment = ZipCodeDialogFragment()
    }
}
