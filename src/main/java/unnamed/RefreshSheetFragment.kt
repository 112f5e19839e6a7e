/*
 * Dialog built on the remove-favorite layout in which either button publishes an empty
 * "refresh_nav_bar" fragment result and dismisses the dialog; only confirm then also runs the
 * callback given to setOnDismiss. The rounded style is applied in onCreate, and the width fraction
 * of 0.6 is applied in onStart.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.watch.R

class RefreshSheetFragment :
    BindingDialogFragment<RemoveFavoriteDialogBinding>() {

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RemoveFavoriteDialogBinding.inflate(
        layoutInflater,
        container,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply rounded style
        setStyle(
            STYLE_NORMAL,
            R.style.RoundedDialog
        )
    }

    override fun onStart() {
        super.onStart()
        setDialogWidthPercent(0.6f)
    }

    private var dismissCallback: () -> Unit = DefaultCallback

    /**
     * Null installs a no-op, so onConfirmClick can always invoke the callback without a check;
     * returns this for chaining.
     */
    fun setOnDismiss(callback: (() -> Unit)?): RefreshSheetFragment {
        dismissCallback = callback ?: NullCallback
        return this
    }

    override fun bindView(binding: RemoveFavoriteDialogBinding) {
        binding.btnCancel.setOnClickListener {
            onRefreshClick()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmClick()
        }

        // Posted so that focus is requested after the current binding pass completes, not while
        // bindView is still running.
        binding.btnCancel.post {
            focusFirst(binding)
        }
    }

    private fun onRefreshClick() {
        FragmentResults.publish(this, "refresh_nav_bar", Bundle())
        dismiss()
    }

    /**
     * Publishes and dismisses first, then runs the callback; cancel never runs it.
     */
    private fun onConfirmClick() {
        onRefreshClick()

        dismissCallback()
    }

    private object DefaultCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private object NullCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private fun focusFirst(binding: RemoveFavoriteDialogBinding) {
        binding.btnCancel.requestFocus()
    }

    companion object {
        fun newInstance(): RefreshSheetFragment =
            RefreshSheetFragment().apply {
                arguments = Bundle()
            }
    }
}
