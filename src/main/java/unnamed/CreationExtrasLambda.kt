/*
 * Resolves CreationExtras for view-model creation: a non-null result from the optional provider
 * wins, otherwise the owner's default extras if it has a default factory, else
 * CreationExtras.Empty.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(private val provider: (() -> CreationExtras?)?, private val ownerRef: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let { return it }
        val owner = ownerRef.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
