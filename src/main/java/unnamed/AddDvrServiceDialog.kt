/*
 * Shows the program title passed to newInstance and offers two buttons: Add dismisses the dialog
 * and then runs the callback set through setOnClickAddDvrService, while Cancel only dismisses it.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.watch.R

/**
 * Tells the viewer that the program can't be recorded without a DVR service and offers to add
 * one; the add action is the caller's (the guide shows the sign-up QR code).
 */
class AddDvrServiceDialog : BaseDialogFragment<AddDvrServiceBinding>() {

    /**
     * Starts as a no-op, so Add still dismisses cleanly when no callback was set.
     */
    private var onClickAddDvrService: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): AddDvrServiceBinding =
        AddDvrServiceBinding.inflate(layoutInflater, parent, false)

    override fun bindView(binding: AddDvrServiceBinding) {
        // If the argument is missing or is not an EpgProgram, this is null and the title shows
        // empty.
        val epgProgram = arguments?.getSerializable(KEY_EPG_PROGRAM) as? EpgProgram
        binding.tvProgramName.text = epgProgram?.title.orEmpty()
        binding.btnAdd.setOnClickListener {
            dismiss()
            onClickAddDvrService()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // Posted so the focus request runs after the button is attached, not while the view is
        // still being bound.
        binding.btnAdd.post { binding.btnAdd.requestFocus() }
    }

    /**
     * Returns the dialog so the call can be chained after newInstance; passing null resets the
     * callback to a no-op.
     */
    fun setOnClickAddDvrService(callback: (() -> Unit)?) = apply {
        onClickAddDvrService = callback ?: {}
    }

    companion object {
        private const val KEY_CHANNEL = "channel"
        private const val KEY_EPG_PROGRAM = "epgProgram"

        /**
         * Both objects are stored as Serializable arguments under the keys above.
         */
        fun newInstance(channel: Channel, epgProgram: EpgProgram) = AddDvrServiceDialog().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_CHANNEL, channel)
                putSerializable(KEY_EPG_PROGRAM, epgProgram)
            }
        }
    }
}
