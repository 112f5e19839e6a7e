/*
 * Injectable DispatcherProvider that adds no members; all behavior comes from the interface.
 */
package unnamed

import com.lorbetor.core.utils.DispatcherProvider
import javax.inject.Inject

class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider
