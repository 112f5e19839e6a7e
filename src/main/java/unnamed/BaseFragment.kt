package unnamed

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<V : ViewBinding> : BaseBindingFragment<V>() {
    open val layoutId: Int = 0
    open val layoutResId: Int = 0
    open val title: String = ""

    open fun getSpacing(): Int = 0

    open fun getInitialPosition(): Int = 0

    /** Closes this screen, as an activity's finish would; nothing reads [resultCode] back. */
    fun finishWithResult(resultCode: Int) = dismiss()
}
