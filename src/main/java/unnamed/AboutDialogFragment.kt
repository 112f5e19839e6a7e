/*
 * A full-screen, transparent-backed about dialog that shows the app version and the device's
 * Android release, with a close button that dismisses it. The base class inflates the binding
 * through inflateBinding and then calls bindView, which fills in the text and wires the button.
 * When the dialog's view is torn down, it also hides the host MainActivity's left menu.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R

class AboutDialogFragment : BaseDialogFragment<AboutBinding>() {

    companion object {
        fun newInstance(): AboutDialogFragment = AboutDialogFragment()
    }

    /**
     * The dialog's window is sized here rather than earlier because it is available by this point;
     * MATCH_PARENT on both axes plus a transparent background lets the layout cover the whole
     * screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): AboutBinding =
        AboutBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: AboutBinding) {
        bindVersionInfo()
        setupDismissButton()
    }

    private fun bindVersionInfo() {
        with(binding) {
            // Version name, build number and an empty suffix
            tvVersion.text =
                String.format(
                    getString(R.string.label_version_details),
                    "3.0.2",
                    215,
                    "",
                )

            // The array is spread into getString as format arguments, so the OS release string
            // fills the resource's placeholder.
            val parts = arrayOf(Build.VERSION.RELEASE)

            tvOS.show()
            tvAndroidVersion.text =
                getString(R.string.label_androidTV, *parts)
        }
    }

    private fun setupDismissButton() {
        with(binding) {
            // The method reference fits View.OnClickListener's signature; the clicked view is
            // ignored.
            btnClose.setOnClickListener(::dismissOnClick)
        }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    override fun onDestroyView() {
        // 8 is View.GONE; the left menu is hidden before the base teardown runs.
        (activity as? MainActivity)?.setLeftMenuVisibility(8)
        super.onDestroyView()
    }

}
