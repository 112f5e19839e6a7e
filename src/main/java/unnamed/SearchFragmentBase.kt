package unnamed

import androidx.viewbinding.ViewBinding

abstract class SearchFragmentBase<V : ViewBinding> : BaseBindingFragment<V>() {
    open val screenName: String = ""
    open val layoutResId: Int = 0
}
