package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the provider's result to ViewModelStoreOwner; a null result or any other type makes the
 * cast throw.
 */
internal class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
