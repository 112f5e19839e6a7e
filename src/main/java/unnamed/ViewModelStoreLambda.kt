/*
 * Returns the view-model store of the owner, which the Lazy creates on the first call and then
 * reuses.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val ownerRef: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerRef.value.viewModelStore
}
