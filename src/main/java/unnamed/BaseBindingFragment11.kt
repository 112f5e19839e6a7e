package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import com.lorbetor.features.MainActivity
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.watch.R

/**
 * The binding exists only from onCreateView until v0.
 */
abstract class BaseBindingFragment<V : ViewBinding> : Fragment() {

    private var binding: V? = null

    open val defaultVisibility = View.GONE
    open val defaultSlug: String = ""

    /**
     * Throws if called before onCreateView sets the binding or after v0 clears it.
     */
    fun getBinding() = binding!!

    override fun J0() {
        super.J0()
        // Each J0 call reselects the defaultSlug menu before applying defaultVisibility.
        openSettings(defaultSlug)
        setNavVisibility(defaultVisibility)
    }

    fun setNavVisibility(visibility: Int): Unit? =
        (activity as? MainActivity)?.setLeftMenuVisibility(visibility)

    fun withNavMenu(action: () -> Unit) {
        activity?.findViewById<LeftMenu?>(R.id.nav_menu)?.setOnRightKeyListener { action() }
    }

    /**
     * Unlike setNavVisibility, this cast throws if the activity is missing or is not a
     * MainActivity.
     */
    fun openSettings(slug: String) =
        (activity as MainActivity).selectMenu(MenuCategory(slug = slug))

    abstract fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): V?

    abstract fun bindView(binding: V)

    override fun o0(savedInstanceState: Bundle?) {
        super.o0(savedInstanceState)
        // A result under this key reselects the defaultSlug menu.
        setFragmentResultListener("settings_fragment_dismiss") { _, _ -> openSettings(defaultSlug) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding leaves the fragment with no view, and the binding stays unset.
        val inflated = inflateBinding(container, savedInstanceState) ?: return null
        binding = inflated
        bindView(getBinding())
        return getBinding().root
    }

    override fun v0() {
        // The binding is cleared before super.v0 so it no longer holds the old view hierarchy.
        binding = null
        super.v0()
    }
}
