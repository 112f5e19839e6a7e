package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Dialog with a view binding: inflateBinding makes it in onCreateView, bindView fills it, and it is
 * cleared in onDestroyView.
 */
abstract class BaseDialogFragment<V : ViewBinding> : BaseDialog() {

    private var viewBinding: V? = null

    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it.
     */
    val binding: V
        get() = viewBinding!!

    abstract fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): V?

    abstract fun bindView(binding: V)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated = inflateBinding(container, savedInstanceState) ?: return null
        viewBinding = inflated
        bindView(inflated)
        return inflated.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
