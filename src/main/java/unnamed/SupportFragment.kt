/*
 * Full-screen dialog with a transparent window whose only control dismisses it. Every resume
 * notifies DismissViewModel, and on view teardown a MainActivity host gets
 * setLeftMenuVisibility(8).
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.features.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment() : Hilt_SupportFragment<DismissDialogBinding>() {

    val viewModel: DismissViewModel by viewModels()

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DismissDialogBinding {
        return DismissDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun bindView(binding: DismissDialogBinding) {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first display.
        viewModel.onScreenResumed()
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.setLeftMenuVisibility(8)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Dialog and window are nullable; if either is null, the layout and background are left
        // unchanged.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    companion object {
        fun create(): SupportFragment {
            return SupportFragment()
        }
    }
}
