/*
 * Supplies the ViewModelProvider.Factory: the owner's default factory if that owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. The owner
 * comes from a Lazy, so it is created on the first call and the same instance is reused after
 * that.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda(private val fragment: Fragment, private val ownerRef: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerRef.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
