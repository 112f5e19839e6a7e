/*
 * Base Fragment whose view is a ComposeView that shows the subclass's Content and sends back
 * presses to onCloseRequested. On every resume it sets the left-menu visibility from
 * defaultVisibility and selects the menu item that matches slug, both through the hosting
 * MainActivity. Subclasses supply Content and may override defaultVisibility, slug and
 * onCloseRequested.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.lorbetor.features.MainActivity
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.watch.R

abstract class BaseComposeFragment : Fragment() {
    open val defaultVisibility = View.GONE
    open val slug: String = ""

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a screen that comes back from the back stack applies its own
        // visibility and menu selection again.
        setMainVisibility(defaultVisibility)
        setScreenSlug(slug)
    }

    /**
     * Called on back press from the composed content; the base version goes back a screen.
     */
    open fun onCloseRequested() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Evaluates to null and does nothing when the fragment is detached or its activity is not a
     * MainActivity.
     */
    fun setMainVisibility(visibility: Int): Unit? =
        (activity as? MainActivity)?.setLeftMenuVisibility(visibility)

    fun withLeftMenuFocus(action: () -> Unit) {
        // If the activity has no nav_menu view, no listener is installed; otherwise a right key
        // press clears the menu's focus and then runs action.
        activity?.findViewById<LeftMenu>(R.id.nav_menu)?.also { navMenu ->
            navMenu.setOnRightKeyListener {
                navMenu.clearFocus()
                action()
            }
        }
    }

    fun setScreenSlug(slug: String) {
        (activity as? MainActivity)?.selectMenu(
            NavMenuItem(slug = slug)
        )
    }

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@BaseComposeFragment.Content()
                // Declared after Content, so back presses from the composed screen go to
                // onCloseRequested, which pops the back stack unless overridden.
                BackHandler {
                    onCloseRequested()
                }
            }
        }
    }
}
