/*
 * Content delegates to the subclass's CreateRootLayout. The framework's onViewCreated runs the
 * base class first and then calls the no-argument onViewCreated hook. sectionIndex, contentType
 * and getRootLayoutId return neutral defaults that a subclass may override.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable

/**
 * Compose screen whose content is CreateRootLayout.
 */
abstract class BaseContentFragment : BaseComposeFragment() {
    open var sectionIndex: Int = 0
    open val contentType: String = ""

    @Composable
    abstract fun CreateRootLayout()

    @Composable
    override fun Content() = CreateRootLayout()

    open fun getRootLayoutId(): Int = 0

    /**
     * Called once the compose view is created.
     */
    open fun onViewCreated() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
