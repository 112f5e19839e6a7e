/*
 * Shows a full-screen message dialog whose title, HTML message, link and button labels come from
 * arguments set by newInstance and are read lazily through delegates keyed by property name.
 * Callers attach positive, negative and cancel lambdas with chainable setters. Each button click
 * dismisses and then runs its callback, while the back key runs only the cancel callback and is
 * consumed, so this code does not dismiss on back. bindView fills the views and hides buttons or
 * the link whose text is empty. onResume stretches the window and installs the key listener.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class MessageDialogFragment : BaseDialogFragment<MessageDialogBinding>(),
    DialogInterface.OnKeyListener {

    /**
     * Read once on first access and then cached, so arguments must be set before then; a missing
     * argument gives the empty default.
     */
    val title: String by TitleArgProvider("")
    val message: String by MessageArgProvider("")
    val link: String by LinkArgProvider("")
    val positiveButtonLabel: String by PositiveLabelArgProvider("")
    val negativeButtonLabel: String by NegativeLabelArgProvider("")

    /**
     * Null callbacks are allowed, in which case a click only dismisses.
     */
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Dismisses before the callback, whereas the back-key path calls only the cancel callback.
     */
    private fun onPositiveClick(V: View?) {
        dismiss()
        positiveCallback?.invoke()
    }

    private fun onNegativeClick(V: View?) {
        dismiss()
        negativeCallback?.invoke()
    }

    // Each provider reads the fragment argument keyed by the property name, falling back to the default.
    private class TitleArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        /**
         * thisRef is cast to Fragment, so these delegates only work on Fragment properties, and an
         * argument of another type fails the String? cast.
         */
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue
        }
    }

    private class MessageArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue
        }
    }

    private class LinkArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue
        }
    }


    private class PositiveLabelArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue
        }
    }

    private class NegativeLabelArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
            (thisRef as Fragment).arguments?.get(prop.name) as String? ?: defaultValue
        }
    }

    override fun onResume() {
        super.onResume()
        // Each step fetches the dialog again and is skipped when it is null.
        dialog?.setOnKeyListener(this)
        // Both dimensions fill the parent, and the transparent drawable replaces the default
        // window background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Back key press triggers the cancel callback and is consumed.
    override fun onKey(view: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Acting only on ACTION_DOWN fires the callback once per press; the matching ACTION_UP
        // falls through and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            cancelCallback?.invoke()
            return true
        }

        return false
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): MessageDialogBinding {
        return MessageDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: MessageDialogBinding) {
        binding.positiveButton.text = positiveButtonLabel
        binding.negativeButton.text = negativeButtonLabel

        // For example, newInstance with an empty negativeButtonLabel leaves only the positive
        // button shown.
        binding.positiveButton.setVisibilityAndAlpha(positiveButtonLabel.isNotEmpty())
        binding.negativeButton.setVisibilityAndAlpha(negativeButtonLabel.isNotEmpty())

        binding.title.text = title
        // Flag 0 is the legacy HTML mode, so tags in message render as styled text, while link is
        // set as plain text.
        binding.description.text = Html.fromHtml(message, 0)
        binding.link.text = link
        binding.link.setVisibilityAndAlpha(link.isNotEmpty())



        binding.positiveButton.setOnClickListener { onPositiveClick(it) }
        binding.negativeButton.setOnClickListener { onNegativeClick(it) }

        // Initial focus goes to the positive button, so key navigation starts there.
        binding.positiveButton.requestFocus()
    }

    companion object {
        fun newInstance(
            title: String,
            message: String,
            link: String,
            positiveButtonLabel: String,
            negativeButtonLabel: String
        ) = MessageDialogFragment().apply {
            // These keys must equal the delegated property names exactly, because each provider
            // looks arguments up by prop.name; a mismatch silently yields the empty default.
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("link", link)
                putString("positiveButtonLabel", positiveButtonLabel)
                putString("negativeButtonLabel", negativeButtonLabel)
            }
        }

    }

    /**
     * Returns this so calls chain, e.g. newInstance(...).setPositiveCallback { }.setCancelCallback
     * { }.
     */
    fun setPositiveCallback(callback: (() -> Unit)?): MessageDialogFragment {
        positiveCallback = callback
        return this
    }

    fun setNegativeCallback(callback: (() -> Unit)?): MessageDialogFragment {
        negativeCallback = callback
        return this
    }

    fun setCancelCallback(callback: (() -> Unit)?): MessageDialogFragment {
        cancelCallback = callback
        return this
    }
}
